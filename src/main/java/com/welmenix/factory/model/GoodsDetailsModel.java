/*
 * Holds the detail data of a single goods item: a name, prices, stock and sale counts, flags, a
 * main image, image and video lists, and integral amounts. Every field is private and is reached
 * only through a plain getter and setter pair, with no checks or derived values. The four nested
 * bean types describe media entries. They implement Serializable so that default serialization of
 * the outer object does not fail on them.
 */
package com.welmenix.factory.model;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsModel implements Serializable {

    private String Name;
    /**
     * Prices are doubles, so decimal amounts such as 19.9 are stored as binary approximations;
     * keep that in mind when comparing or summing them.
     */
    private double OriginalPrice;
    private double ShopPrice;
    private int Stock;
    private int SaleCount;
    /**
     * PayAmount is an int, unlike the price fields, so it holds whole numbers only.
     */
    private int PayAmount;
    /**
     * Image holds one entry, while Images and DImage hold lists of separate bean types that have
     * the same four fields.
     */
    private ImageBean Image;
    private boolean HasCollect;
    private int CartCount;
    private int PurchaseType;
    private boolean IsDiscount;
    private double Integral;
    private double IntegralMoney;
    private String LiveLink;
    private String Description;
    private List<ImagesBean> Images;
    private List<DImageBean> DImage;
    private List<MainVideoBean> MainVideo;
    private double RewardIntegral;

    public double getRewardIntegral() {
        return RewardIntegral;
    }

    public void setRewardIntegral(double rewardIntegral) {
        RewardIntegral = rewardIntegral;
    }

    public String getName() {
        return Name;
    }

    /**
     * Setters whose parameter repeats the field name need the this prefix. Without it, the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public double getShopPrice() {
        return ShopPrice;
    }

    public void setShopPrice(double ShopPrice) {
        this.ShopPrice = ShopPrice;
    }

    public int getStock() {
        return Stock;
    }

    public void setStock(int Stock) {
        this.Stock = Stock;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(int SaleCount) {
        this.SaleCount = SaleCount;
    }

    public int getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(int PayAmount) {
        this.PayAmount = PayAmount;
    }

    public ImageBean getImage() {
        return Image;
    }

    public void setImage(ImageBean Image) {
        this.Image = Image;
    }

    public boolean isHasCollect() {
        return HasCollect;
    }

    public void setHasCollect(boolean HasCollect) {
        this.HasCollect = HasCollect;
    }

    public int getCartCount() {
        return CartCount;
    }

    public void setCartCount(int CartCount) {
        this.CartCount = CartCount;
    }

    public int getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(int PurchaseType) {
        this.PurchaseType = PurchaseType;
    }

    /**
     * Boolean getters add the is prefix to the field name, which gives isIsDiscount and
     * isHasCollect; any code that finds accessors by name must use these spellings.
     */
    public boolean isIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(boolean IsDiscount) {
        this.IsDiscount = IsDiscount;
    }

    public double getIntegral() {
        return Integral;
    }

    public void setIntegral(double Integral) {
        this.Integral = Integral;
    }

    public double getIntegralMoney() {
        return IntegralMoney;
    }

    public void setIntegralMoney(double IntegralMoney) {
        this.IntegralMoney = IntegralMoney;
    }

    public String getLiveLink() {
        return LiveLink;
    }

    public void setLiveLink(String LiveLink) {
        this.LiveLink = LiveLink;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * The list getters return the stored reference. Adding to or removing from the returned list
     * changes this model, and a list that was never set is returned as null.
     */
    public List<ImagesBean> getImages() {
        return Images;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * here.
     */
    public void setImages(List<ImagesBean> Images) {
        this.Images = Images;
    }

    public List<DImageBean> getDImage() {
        return DImage;
    }

    public void setDImage(List<DImageBean> DImage) {
        this.DImage = DImage;
    }

    public List<MainVideoBean> getMainVideo() {
        return MainVideo;
    }

    public void setMainVideo(List<MainVideoBean> MainVideo) {
        this.MainVideo = MainVideo;
    }

    /**
     * The nested classes are static, so they are created without an outer GoodsDetailsModel
     * instance. ImageBean, ImagesBean and DImageBean declare the same members but are distinct
     * types, so an instance of one cannot be assigned to a field of another.
     */
    public static class ImageBean implements Serializable {

        private String Id;
        private String RelativePath;
        private String MediumThumbnail;
        private String SmallThumbnail;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRelativePath() {
            return RelativePath;
        }

        public void setRelativePath(String RelativePath) {
            this.RelativePath = RelativePath;
        }

        public String getMediumThumbnail() {
            return MediumThumbnail;
        }

        public void setMediumThumbnail(String MediumThumbnail) {
            this.MediumThumbnail = MediumThumbnail;
        }

        public String getSmallThumbnail() {
            return SmallThumbnail;
        }

        public void setSmallThumbnail(String SmallThumbnail) {
            this.SmallThumbnail = SmallThumbnail;
        }
    }

    public static class ImagesBean implements Serializable {

        private String Id;
        private String RelativePath;
        private String MediumThumbnail;
        private String SmallThumbnail;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRelativePath() {
            return RelativePath;
        }

        public void setRelativePath(String RelativePath) {
            this.RelativePath = RelativePath;
        }

        public String getMediumThumbnail() {
            return MediumThumbnail;
        }

        public void setMediumThumbnail(String MediumThumbnail) {
            this.MediumThumbnail = MediumThumbnail;
        }

        public String getSmallThumbnail() {
            return SmallThumbnail;
        }

        public void setSmallThumbnail(String SmallThumbnail) {
            this.SmallThumbnail = SmallThumbnail;
        }
    }

    /**
     * Element type of the DImage list. It has the same shape as ImageBean and ImagesBean, so a
     * change to one of the three is not carried over to the others.
     */
    public static class DImageBean implements Serializable {

        private String Id;
        private String RelativePath;
        private String MediumThumbnail;
        private String SmallThumbnail;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRelativePath() {
            return RelativePath;
        }

        public void setRelativePath(String RelativePath) {
            this.RelativePath = RelativePath;
        }

        public String getMediumThumbnail() {
            return MediumThumbnail;
        }

        public void setMediumThumbnail(String MediumThumbnail) {
            this.MediumThumbnail = MediumThumbnail;
        }

        public String getSmallThumbnail() {
            return SmallThumbnail;
        }

        public void setSmallThumbnail(String SmallThumbnail) {
            this.SmallThumbnail = SmallThumbnail;
        }
    }

    /**
     * Video entry for the MainVideo list; its two thumbnail fields are typed Object rather than
     * String.
     */
    public static class MainVideoBean implements Serializable {

        private String Id;
        private String RelativePath;
        /**
         * Because these fields are typed Object, serializing the outer model succeeds only if the
         * object stored here is itself serializable. Otherwise default serialization throws
         * NotSerializableException.
         */
        private Object MediumThumbnail;
        private Object SmallThumbnail;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getRelativePath() {
            return RelativePath;
        }

        public void setRelativePath(String RelativePath) {
            this.RelativePath = RelativePath;
        }

        /**
         * Callers get an Object back and must check or cast it before using it as text.
         */
        public Object getMediumThumbnail() {
            return MediumThumbnail;
        }

        public void setMediumThumbnail(Object MediumThumbnail) {
            this.MediumThumbnail = MediumThumbnail;
        }

        public Object getSmallThumbnail() {
            return SmallThumbnail;
        }

        public void setSmallThumbnail(Object SmallThumbnail) {
            this.SmallThumbnail = SmallThumbnail;
        }
    }
}
