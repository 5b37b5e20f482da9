/*
 * Lazily created shared holder for a ConfigObjectB in its public config field; getInstance
 * double-checks under a class lock.
 */
package app.ui;

public class ConfigSingletonB {

    public ConfigObjectB config;

    public static volatile ConfigSingletonB instance = null;

    public static ConfigSingletonB getInstance(){
        if (instance == null) {
            synchronized (ConfigSingletonB.class) {
                if (instance == null) {
                    instance = new ConfigSingletonB();
                }
            }
        }
        return instance;
    }
}
