/*
 * Holds one process-wide registry with a package-visible list of SectionInfo entries. Each entry
 * keeps a title and its creation time in epoch milliseconds. SectionInfo.titleFor maps home
 * section ids to Chinese display titles.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Date;

public final class HomeSectionRegistry {
    private static HomeSectionRegistry        instance;
    ArrayList<HomeSectionRegistry.SectionInfo> sections;

    private HomeSectionRegistry() {
        this.sections = new ArrayList<HomeSectionRegistry.SectionInfo>();
    }

    public static HomeSectionRegistry getInstance() {
        return instance;
    }

    static {
        // Created when the class loads, so getInstance never returns null and needs no locking.
        instance = new HomeSectionRegistry();
    }

    public static class SectionInfo {
        private String title;
        private long   timestamp;

        public SectionInfo(String title) {
            this.title = title;
            // Set from the current clock at construction. The no-argument constructor leaves title
            // null and timestamp 0.
            this.timestamp = (new Date()).getTime();
        }

        public SectionInfo() {
        }

        public static String titleFor(String id) {
            // Each id is "MobileHome_" plus a HomeSection constant name, checked in order.
            // "MobileHome_SpBanner" matches the first test, while a bare "SpBanner", a null id or
            // any unmatched id falls through to an empty string.
            return (("MobileHome_" + HomeSection.SpBanner.name()).equals(id)?"促銷看板":(("MobileHome_" + HomeSection.SpThemeAAd.name()).equals(id)?"主題活動A區看板":(("MobileHome_" + HomeSection.SpThemeAPd.name()).equals(id)?"主題活動A區商品":(("MobileHome_" + HomeSection.SpThemeBAd.name()).equals(id)?"主題活動B區看板":(("MobileHome_" + HomeSection.SpThemeBPd.name()).equals(id)?"主題活動B區商品":(("MobileHome_" + HomeSection.SpThemeCAd.name()).equals(id)?"主題活動C區看板":(("MobileHome_" + HomeSection.SpThemeCPd.name()).equals(id)?"主題活動C區商品":(("MobileHome_" + HomeSection.SpThemeDAd.name()).equals(id)?"主題活動D區看板":(("MobileHome_" + HomeSection.SpThemeDPd.name()).equals(id)?"主題活動D區商品":(("MobileHome_" + HomeSection.SpHotSpotAAd.name()).equals(id)?"焦點活動(A)2大圖":(("MobileHome_" + HomeSection.SpHotSpotAText.name()).equals(id)?"焦點活動(A)文字":(("MobileHome_" + HomeSection.SpHotSpotBAd.name()).equals(id)?"焦點活動(B)2大圖":(("MobileHome_" + HomeSection.SpHotSpotBText.name()).equals(id)?"焦點活動(B)文字":(("MobileHome_" + HomeSection.SpHotSpotEAd.name()).equals(id)?"焦點活動(C)2大圖":(("MobileHome_" + HomeSection.SpHotSpotEText.name()).equals(id)?"焦點活動(C)文字":(("MobileHome_" + HomeSection.SpHotSpotFAd.name()).equals(id)?"焦點活動(D)2大圖":(("MobileHome_" + HomeSection.SpHotSpotFText.name()).equals(id)?"焦點活動(D)文字":(("MobileHome_" + HomeSection.SpBlogOfficial.name()).equals(id)?"資訊模組":(("MobileHome_" + HomeSection.SpRcmdCatOfficial.name()).equals(id)?"推薦商品":"")))))))))))))))))));

        }
    }
}
