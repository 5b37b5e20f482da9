/*
 * Holds one FBData item with its list position; the static integers are type codes and a default
 * layout id.
 */
package app.ui;

import com.torlanix.data.model.fanpage.FBData;

public class FanPageEvent {
    /**
     * The type codes are not final, and the values run 1, 3, 4, 5.
     */
    public static int TYPE_FAN_PAGE = 1;
    public static int TYPE_FAN_PAGE_POST = 3;
    public static int TYPE_FAN_PAGE_LINK = 4;
    public static int TYPE_FAN_PAGE_EVENT = 5;

    public static int DEFAULT_LAYOUT = R.id.template_g7_1;

    public FBData fbData;
    public int position;

    public FanPageEvent(FBData fbData, int position){
        this.fbData = fbData;
        this.position = position;
    }
}
