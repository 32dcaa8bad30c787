package app.coroutine.internal;

import java.lang.reflect.Method;

/**
 * The three reflective methods that name a coroutine's module, as the stdlib caches them
 * (kotlin.coroutines.jvm.internal.ModuleNameRetriever.Cache, which is private to the stdlib).
 */
public final class ModuleNameCache {
    public final Method getModuleMethod;
    public final Method getDescriptorMethod;
    public final Method nameMethod;

    public ModuleNameCache(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
        this.getModuleMethod = getModuleMethod;
        this.getDescriptorMethod = getDescriptorMethod;
        this.nameMethod = nameMethod;
    }
}
