package app.ui;

/**
 * List row that wraps one ConfigData.
 */
public final class ListItemModel implements ListItem2<ListItemModel> {

    public ConfigData model;

    public ListItemModel(ConfigData data) {
        this.model = data;
    }

    @Override
    public final int getType() {
        // Fixed view type 6 for this row kind.
        return 6;
    }

}
