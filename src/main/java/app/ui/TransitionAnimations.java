/*
 * Builds a map from the four transition keys to the animation ids given for enter, leave,
 * enter-pop and leave-pop.
 */
package app.ui;

import java.util.HashMap;

public final class TransitionAnimations {
    public static String ENTER = "enter";
    public static String LEAVE = "leave";
    public static String ENTER_POP = "enter_pop";
    public static String LEAVE_POP = "leave_pop";

    /**
     * Each call returns a new map; null arguments are stored as null values, which HashMap allows.
     */
    public static HashMap<String, Integer> buildAnimationMap(Integer enter, Integer leave, Integer enterPop,
        Integer leavePop) {
        final HashMap<String, Integer> animationMap = new HashMap<>();
        animationMap.put(ENTER, enter);
        animationMap.put(LEAVE, leave);
        animationMap.put(ENTER_POP, enterPop);
        animationMap.put(LEAVE_POP, leavePop);
        return animationMap;
    }
}
