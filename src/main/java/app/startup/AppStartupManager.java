/*
 * Runs app startup initializers once each and caches their results in one process-wide manager.
 * discoverAndInitialize reads the metadata of the InitializationProvider component in this package
 * and eagerly initializes each class named by a key whose value is the startup marker string;
 * resolve builds or returns one initializer's value on demand. initializeComponent does the work
 * for both: it builds dependencies first, detects cycles through the set of components in
 * progress, and caches each create result by class. Initialization runs under the same static lock
 * getInstance uses, so it is serialized across threads.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.core.os.TraceCompat;

public final class AppStartupManager {
    public final Context context;
    /**
     * Maps each initializer class to the value its create returned; once a class is present, this
     * manager never creates it again.
     */
    public final Map<Class<?>, Object> initializedValues;
    /**
     * Classes found in the manifest metadata during discovery; resolve does not add to it.
     */
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile AppStartupManager instance;

    public AppStartupManager(Context context) {
        // Keeps the application context so a passed activity is not retained by the singleton.
        this.context = context.getApplicationContext();
        this.discoveredInitializers = new HashSet<>();
        this.initializedValues = new HashMap<>();
    }

    /**
     * The context only matters on the first call; later calls return the existing manager whatever
     * context they pass.
     */
    public static AppStartupManager getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppStartupManager(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void discoverAndInitialize() {
        try {
            TraceCompat.beginSection("Startup");
            ComponentName componentName = new ComponentName(context.getPackageName(),
                    InitializationProvider.class.getName());
            ProviderInfo providerInfo =
                    context.getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA);
            Bundle metadata = providerInfo.metaData;
            String startup = context.getString(StartupResources.androidx_startup);
            if (metadata != null) {
                // Shared across all keys, so cycle tracking spans the whole discovery pass.
                Set<Class<?>> initialized = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only entries whose value equals the marker string are treated as class
                    // names; other keys are ignored, as are named classes that do not implement
                    // Initializer.
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                            discoveredInitializers.add(component);
                            // This step forces the eager initialization, and
                            // also initializes
                            // the dependencies transitively as well.
                            initializeComponent(component, initialized);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // A missing provider or a named class that cannot be loaded aborts startup with
            // StartupException.
            throw new StartupException(e);
        } finally {
            TraceCompat.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T initializeComponent(@NonNull Class<? extends Initializer<?>> component,
                                     @NonNull Set<Class<?>> initializing) {
        // Java monitors are reentrant, so recursive calls for dependencies re-enter this block on
        // the same thread.
        synchronized (lock) {
            boolean traceEnabled = TraceCompat.isEnabled();
            try {
                if (traceEnabled) {
                    String section = component.getSimpleName();
                    TraceCompat.beginSection(section);
                }
                // Break the cycle and throw an exception if one is detected.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!initializedValues.containsKey(component)) {
                    // Marks the component as in progress during its own and its dependencies'
                    // setup; e.g. if A depends on B and B on A, resolving A adds A, then B, then
                    // meets A again and throws, and each enclosing frame wraps that in
                    // StartupException.
                    initializing.add(component);
                    try {
                        Class<?> clazz = component;
                        Constructor<?> ctor = clazz.getDeclaredConstructor();
                        Initializer<?> initializer = (Initializer<?>) ctor.newInstance();
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> dependency : dependencies) {
                                if (!initializedValues.containsKey(dependency)) {
                                    initializeComponent(dependency, initializing);
                                }
                            }
                        }
                        // Runs only after every dependency is cached, so a create that resolves a
                        // dependency gets the cached value.
                        result = initializer.create(context);
                        initializing.remove(component);
                        initializedValues.put(component, result);
                    } catch (Throwable throwable) {
                        // Any failure, including the lack of a no-argument constructor, is
                        // wrapped, and nothing is cached for that class.
                        throw new StartupException(throwable);
                    }
                } else {
                    result = initializedValues.get(component);
                }
                return (T) result;
            } finally {
                TraceCompat.endSection();
            }
        }
    }

    public <T> T resolve(@NonNull Class<? extends Initializer<T>> component) {
        // A fresh in-progress set per call; values cached by earlier calls or by discovery are
        // returned without running create again.
        Set<Class<?>> initializing = new HashSet<>();
        return initializeComponent(component, initializing);
    }
}
