/*
 * Maps a reply carrying the selected language, a status and a table of UI labels in that language.
 * The outer keys are the same as in LanguageChagedResponse, so one reply body can be read into
 * either class. Only the nested Language differs: it holds label text keyed by the English phrase.
 * Every field is a String or Integer, so any key missing from the reply leaves its field null.
 */
package com.apps.nybizz.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Languages {
    @SerializedName("selected langauge")
    @Expose
    private String selectedLangauge;
    /**
     * The trailing space is part of the key, so a key "language" without it does not fill this
     * field.
     */
    @SerializedName("language ")
    @Expose
    private Language language;
    /**
     * Integer rather than int, so callers must null-check before unboxing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getSelectedLangauge() {
        return selectedLangauge;
    }

    public void setSelectedLangauge(String selectedLangauge) {
        this.selectedLangauge = selectedLangauge;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    /**
     * Inner (non-static) class whose fields are filled from keys that are the English label text
     * itself, matched case-sensitively. Creating one directly requires an outer Languages
     * instance.
     */
    public class Language {

        @SerializedName("Add to Cart")
        @Expose
        private String addToCart;
        @SerializedName("Loading")
        @Expose
        private String loading;

        /**
         * Single-word keys start with a capital letter and map to lower-case field names, so a
         * reply sending "home" would leave this null.
         */
        @SerializedName("Home")
        @Expose
        private String home;
        @SerializedName("Cart")
        @Expose
        private String cart;
        @SerializedName("Help")
        @Expose
        private String help;
        @SerializedName("Profile")
        @Expose
        private String profile;
        @SerializedName("Notification")
        @Expose
        private String notification;
        @SerializedName("Search")
        @Expose
        private String search;
        @SerializedName("Trending")
        @Expose
        private String trending;
        /**
         * Multi-word key whose field name is the camel-case form, which is why the annotation is
         * needed rather than the field name.
         */
        @SerializedName("Search Product")
        @Expose
        private String searchProduct;
        @SerializedName("Search Result")
        @Expose
        private String searchResult;
        @SerializedName("Shopping bag")
        @Expose
        private String shoppingBag;
        @SerializedName("Order Confirm")
        @Expose
        private String orderConfirm;
        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("Change Address")
        @Expose
        private String changeAddress;
        @SerializedName("Apply Coupon")
        @Expose
        private String applyCoupon;
        /**
         * The whole phrase is the key, so any change to its wording in the reply leaves this label
         * null unless it is mirrored here.
         */
        @SerializedName("No Coupon Code Added")
        @Expose
        private String noCouponCodeAdded;
        @SerializedName("Apply")
        @Expose
        private String apply;
        @SerializedName("Offers")
        @Expose
        private String offers;
        @SerializedName("Bag")
        @Expose
        private String bag;
        @SerializedName("Like")
        @Expose
        private String like;
        @SerializedName("Buy")
        @Expose
        private String buy;
        /**
         * Each label maps on its own, so a missing key nulls only its own field while the rest
         * still fill.
         */
        @SerializedName("Best Quality")
        @Expose
        private String bestQuality;
        @SerializedName("Secure Transaction")
        @Expose
        private String secureTransaction;
        @SerializedName("Best Deal")
        @Expose
        private String bestDeal;

        /**
         * Getters return the stored text or null, with no fallback; a caller showing a label must
         * supply its own default when null.
         */
        public String getHome() {
            return home;
        }

        /**
         * Setters replace the stored label directly; nothing here validates or trims the text.
         */
        public void setHome(String home) {
            this.home = home;
        }

        public String getCart() {
            return cart;
        }

        public void setCart(String cart) {
            this.cart = cart;
        }

        public String getHelp() {
            return help;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getNotification() {
            return notification;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public String getSearch() {
            return search;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public String getTrending() {
            return trending;
        }

        public void setTrending(String trending) {
            this.trending = trending;
        }

        public String getSearchProduct() {
            return searchProduct;
        }

        public void setSearchProduct(String searchProduct) {
            this.searchProduct = searchProduct;
        }

        public String getSearchResult() {
            return searchResult;
        }

        public void setSearchResult(String searchResult) {
            this.searchResult = searchResult;
        }

        public String getShoppingBag() {
            return shoppingBag;
        }

        public void setShoppingBag(String shoppingBag) {
            this.shoppingBag = shoppingBag;
        }

        public String getOrderConfirm() {
            return orderConfirm;
        }

        public void setOrderConfirm(String orderConfirm) {
            this.orderConfirm = orderConfirm;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getChangeAddress() {
            return changeAddress;
        }

        public void setChangeAddress(String changeAddress) {
            this.changeAddress = changeAddress;
        }

        public String getApplyCoupon() {
            return applyCoupon;
        }

        public void setApplyCoupon(String applyCoupon) {
            this.applyCoupon = applyCoupon;
        }

        public String getNoCouponCodeAdded() {
            return noCouponCodeAdded;
        }

        public void setNoCouponCodeAdded(String noCouponCodeAdded) {
            this.noCouponCodeAdded = noCouponCodeAdded;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getOffers() {
            return offers;
        }

        public void setOffers(String offers) {
            this.offers = offers;
        }

        public String getBag() {
            return bag;
        }

        public void setBag(String bag) {
            this.bag = bag;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public String getBestQuality() {
            return bestQuality;
        }

        public void setBestQuality(String bestQuality) {
            this.bestQuality = bestQuality;
        }

        public String getSecureTransaction() {
            return secureTransaction;
        }

        public void setSecureTransaction(String secureTransaction) {
            this.secureTransaction = secureTransaction;
        }

        public String getBestDeal() {
            return bestDeal;
        }

        public void setBestDeal(String bestDeal) {
            this.bestDeal = bestDeal;
        }



        /**
         * Accessors for the first two keys sit at the end of the class. Member order has no effect
         * on mapping, which goes by key.
         */
        public String getAddToCart() {
            return addToCart;
        }

        public void setAddToCart(String addToCart) {
            this.addToCart = addToCart;
        }

        /**
         * Returns the text from key "Loading", or null when the reply had no such key.
         */
        public String getLoading() {
            return loading;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }
    }
}
