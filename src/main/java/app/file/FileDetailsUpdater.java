/*
 * Runs as a coroutine that copies a loaded IxnofenUrl into the details dialog's form and then
 * shows its QR code. invoke builds a fresh copy through create and runs invokeSuspend at once.
 * That copy fills the fields, sets the toggle and calls the fragment's static showQrCode.
 */
package app.file;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import cc.peldenor.ixnofen.databinding.SettingsFormBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl;
import cc.peldenor.ixnofen.ui.file.FileDetailsDialogFragment;

/**
 * Coroutine body that fills the details form from a loaded IxnofenUrl. The password goes into
 * sizeInput and the description into nameInput, and the holders keep the same two values.
 */
public final class FileDetailsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileDetailsDialogFragment fragment;

    public final IxnofenUrl ixnofenUrl;

    public final Ref.ObjectRef pwdHolder;

    public final Ref.ObjectRef describeHolder;

    /**
     * The 2 passed to super is the lambda's arity, matching the two arguments of invoke.
     */
    public FileDetailsUpdater(FileDetailsDialogFragment fileDetailsDialogFragment, IxnofenUrl ixnofenUrl, Ref.ObjectRef pwdHolder, Ref.ObjectRef describeHolder, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileDetailsDialogFragment;
        this.ixnofenUrl = ixnofenUrl;
        this.pwdHolder = pwdHolder;
        this.describeHolder = describeHolder;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke always returns Unit, whatever invokeSuspend returns.
        FileDetailsUpdater fileDetailsUpdater = (FileDetailsUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        fileDetailsUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy shares the same fragment, url and holder references and differs only in its
        // continuation.
        return new FileDetailsUpdater(this.fragment, this.ixnofenUrl, this.pwdHolder, this.describeHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value handed in carries a failure, before the form is touched.
        ResultKt.throwOnFailure(result);
        FileDetailsDialogFragment fileDetailsDialogFragment = this.fragment;
        SettingsFormBinding settingsFormBinding = fileDetailsDialogFragment.binding;
        // Throws if the fragment's binding is null, so this must run only while the dialog's views
        // exist.
        Intrinsics.checkNotNull(settingsFormBinding);
        TextView textView = settingsFormBinding.sizeInput;
        IxnofenUrl ixnofenUrl = this.ixnofenUrl;
        textView.setText(ixnofenUrl.getPwd());
        this.pwdHolder.element = ixnofenUrl.getPwd();
        this.describeHolder.element = ixnofenUrl.getDescribe();
        SettingsFormBinding describeBinding = fileDetailsDialogFragment.binding;
        Intrinsics.checkNotNull(describeBinding);
        describeBinding.nameInput.setText(ixnofenUrl.getDescribe());
        SettingsFormBinding toggleBinding = fileDetailsDialogFragment.binding;
        Intrinsics.checkNotNull(toggleBinding);
        // The toggle is checked only when hasPwd is exactly 1. Any other value, such as 0 or 2,
        // leaves it unchecked.
        toggleBinding.toggle.setChecked(ixnofenUrl.getHasPwd() == 1);
        FileDetailsDialogFragment.showQrCode(fileDetailsDialogFragment, ixnofenUrl.getUrl());
        return Unit.INSTANCE;
    }
}
