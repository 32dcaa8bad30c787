/*
 * Fills a file-details dialog's form from a fetched link when the coroutine runs. It copies the
 * link's password into a field and into a shared holder, writes the description into the name
 * field, sets the toggle from the has-password flag and shows a QR code built from the link info.
 * As a two-argument suspend lambda, it is started through invoke, which makes a copy with create
 * and then runs invokeSuspend on that copy.
 */
package app.file;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import cc.peldenor.ixnofen.databinding.SettingsFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl;
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment;
import ixnofen.api.IxnofenApi;

public final class FileDetailsUpdateCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final FileDetailsDialogFragment fragment;
    public final IxnofenUrl url;
    public final Ref.ObjectRef passwordRef;
    public final String description;

    public FileDetailsUpdateCoroutine(FileDetailsDialogFragment fragment, IxnofenUrl url,
            Ref.ObjectRef passwordRef, String description, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.url = url;
        this.passwordRef = passwordRef;
        this.description = description;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend never suspends, so the whole body finishes within this call, and invoke
        // returns Unit whatever invokeSuspend returned.
        FileDetailsUpdateCoroutine coroutine = (FileDetailsUpdateCoroutine) create((CoroutineScope) scope,
                (Continuation) completion);
        Unit state = Unit.INSTANCE;
        coroutine.invokeSuspend(state);
        return state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured values into a fresh instance bound to the given continuation; the
        // value argument is unused.
        return new FileDetailsUpdateCoroutine(fragment, url, passwordRef, description, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        FileDetailsDialogFragment fragment = this.fragment;
        // The binding is read again before each field and must be non-null, which means the
        // dialog's view must still exist; otherwise checkNotNull throws and the remaining fields
        // stay unchanged.
        SettingsFormBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        IxnofenUrl url = this.url;
        String pwd = url.getPwd();
        binding.sizeInput.setText(pwd);
        // Stores the link's password in the shared holder, so code holding the same Ref.ObjectRef
        // sees the fetched value.
        passwordRef.element = url.getPwd();
        SettingsFormBinding nameBinding = fragment.binding;
        Intrinsics.checkNotNull(nameBinding);
        nameBinding.nameInput.setText(description);
        SettingsFormBinding toggleBinding = fragment.binding;
        Intrinsics.checkNotNull(toggleBinding);
        // Only the exact value 1 checks the toggle; 0 or any other number, such as 2, leaves it
        // unchecked.
        boolean hasPwd = url.getHasPwd() == 1;
        toggleBinding.toggle.setChecked(hasPwd);
        FileDetailsDialogFragment.showQrCode(fragment,
                IxnofenApi.getLinkInfo(url));
        return Unit.INSTANCE;
    }
}
