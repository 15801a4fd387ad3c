/*
 * Holds the string resource id whose text marks provider metadata entries as initializers.
 */
package app.startup;

public final class StartupResources {
    public static final int androidx_startup = 2131886166;
}
