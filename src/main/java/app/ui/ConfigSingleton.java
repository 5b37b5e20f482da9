/*
 * Callers share one instance and read or assign its public config field; getInstance creates that
 * instance under a class lock on first use.
 */
package app.ui;

/**
 * Lazily created singleton holding an ImageBinder.
 */
public class ConfigSingleton {

    public ImageBinder config;

    public static volatile ConfigSingleton instance = null;

    public static ConfigSingleton getInstance(){
        if (instance == null) {
            synchronized (ConfigSingleton.class) {
                if (instance == null) {
                    instance = new ConfigSingleton();
                }
            }
        }
        return instance;
    }
}
