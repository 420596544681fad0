/*
 * Content of the home screen in one response: banner entries, shop classifies, a single ads
 * picture and the seckill goods list.
 */
package com.example.administrator.headpointclient.bean;

import java.util.List;

/** home(): banner pictures (gid 0 opens nothing), shop classifies, an ads picture and seckill goods. */
public class HomeBean {

    private List<PicPlayBean> pic_play;
    private List<ClassifyBean> classify;
    private String ads;
    private List<GoodsSeckillBean> goods_seckill;

    public List<PicPlayBean> getPic_play() {
        return pic_play;
    }

    public List<ClassifyBean> getClassify() {
        return classify;
    }

    public String getAds() {
        return ads;
    }

    public List<GoodsSeckillBean> getGoods_seckill() {
        return goods_seckill;
    }

    /**
     * One banner: its picture and the goods id it points to.
     */
    public static class PicPlayBean {
        private String pic;
        private int gid;

        public String getPic() {
            return pic;
        }

        public int getGid() {
            return gid;
        }
    }

    /**
     * A classify with id, name and icon; ShopBean reuses this type for its own classify tabs.
     */
    public static class ClassifyBean {
        private int id;
        private String classify_name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Adds nothing to GoodsBean, so a seckill entry carries the same id, name, picture and prices
     * as any goods summary.
     */
    public static class GoodsSeckillBean extends GoodsBean {
    }
}
