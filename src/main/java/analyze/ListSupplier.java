package analyze;

import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSupplier extends Lambda implements Function0 {
    public final int index;
    public final Function0 supplier;

    @Override // functions.ZeroArgFunction
    public final Object invoke() {
        // Indices 0 to 7 return the supplier's result as a ViewModelStoreOwner, and any other
        // index treats it as a List.
        switch (this.index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return getList();
            // Only SSLPeerUnverifiedException becomes an empty list. Other exceptions still
            // propagate, and so does the ClassCastException from a non-List result.
            default: {
                List list;
                try {
                    // invoke() declares no checked exception, yet the supplier may throw this one
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) this.supplier.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = CollectionsKt.emptyList();
                }
                return list;
            }
        }
    }

    public ListSupplier(Function0 zeroArgFunction, int i2) {
        super(0);
        this.index = i2;
        this.supplier = zeroArgFunction;
    }

    /**
     * Every branch makes the same unchecked cast, so a supplier returning anything else throws
     * ClassCastException. The supplier is invoked again on each call.
     */
    public final ViewModelStoreOwner getList() {
        switch (this.index) {
            case 0:
                return (ViewModelStoreOwner) this.supplier.invoke();
            case 1:
                return (ViewModelStoreOwner) this.supplier.invoke();
            case 2:
                return (ViewModelStoreOwner) this.supplier.invoke();
            case 3:
                return (ViewModelStoreOwner) this.supplier.invoke();
            case 4:
                return (ViewModelStoreOwner) this.supplier.invoke();
            case 5:
                return (ViewModelStoreOwner) this.supplier.invoke();
            case 6:
                return (ViewModelStoreOwner) this.supplier.invoke();
            default:
                return (ViewModelStoreOwner) this.supplier.invoke();
        }
    }
}
