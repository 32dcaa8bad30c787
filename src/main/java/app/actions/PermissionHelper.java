package app.actions;

import cc.peldenor.ixnofen.permission.PermissionRequest;
import cc.peldenor.ixnofen.permission.PermissionScope;

import cc.peldenor.ixnofen.data.user.User;

import java.util.ArrayList;
import java.util.List;

import ixnofen.api.IxnofenApi;
import ixnofen.api.LoginTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * invoke logs the given user in through IxnofenApi and returns whatever execute returns.
 */
public final class PermissionHelper implements Function1 {
    /**
     * The only difference from requestConsentAuth is the flag: false here, true there. It is
     * passed to requestPermissions with the list and the message text.
     */
    public static void requestManualAuth(PermissionScope scope, ArrayList files) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        PermissionRequest request = scope.request;
        scope.handler.requestPermissions(request, false, files, "需要手动授权");
    }

    public static void requestConsentAuth(PermissionScope scope, List vips) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        PermissionRequest request = scope.request;
        scope.handler.requestPermissions(request, true, vips, "需要你同意授权才能正常使用");
    }

    @Override
    public final Object invoke(final Object argument) {
        final User user = (User) argument;
        Intrinsics.checkNotNullExpressionValue(user, "it");
        return IxnofenApi.execute(new LoginTask(user, null));
    }
}
