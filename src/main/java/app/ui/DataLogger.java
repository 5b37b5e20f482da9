package app.ui;

/**
 * The log level that the data layer writes at, handed to the server config.
 */
public class DataLogger {
    /**
     * Stored as given; no range is checked.
     */
    public int level;

    public DataLogger(int level) {
        this.level = level;
    }
}
