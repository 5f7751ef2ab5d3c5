package com.cyvonex.timeplan;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Robolectric keeps one class loader for many tests, while the app keeps singletons that a real
 * process start would clear: they are cleared before each test creates MyApplication anew.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        field(loader, "com.cyvonex.timeplan.db.PlanManager", "manager").set(null, null);
        field(loader, "com.cyvonex.timeplan.util.AdManager", "mManager").set(null, null);
        field(loader, "com.cyvonex.timeplan.util.AdShowManager", "mManager").set(null, null);
        ((Map<?, ?>) field(loader, "com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP").get(null)).clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static Field field(ClassLoader loader, String className, String name) throws Exception {
        return AppHost.field(loader.loadClass(className), name);
    }
}
