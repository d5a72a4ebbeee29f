/*
 * Collects every server endpoint as a string constant: each one joins baseUrl with a fixed path
 * under /api, so changing the base moves all endpoints together. The client credential constants
 * sit beside the URLs.
 */
package com.melleria.linmen.endpoints;

/**
 * Addresses of the app's server. Every URL is built from one base address, read from the system
 * property {@code linmen.server} (default: this machine); the backend stand-in listens on the same one.
 */
public final class ServerUrls {

    /**
     * This is read once, when the class initializes, so the property must be set before ServerUrls
     * is first used. Later changes to the property do not change any URL. Because the value is not
     * a compile-time constant, the URLs below are computed at runtime as well.
     */
    public static final String baseUrl = System.getProperty("linmen.server", "http://localhost:8765");

    /**
     * Client credential constants, fixed at compile time and public to all app code; unlike the
     * URLs, they do not depend on the property.
     */
    public static final String appUser = "linmen_android";
    public static final String appKey = "c133d2cab2f08cd0";
    public static final String appSecret = "5dbb6e951c3db9962c1c";

    /**
     * Each URL is baseUrl plus its path, evaluated at class initialization. For example, with
     * linmen.server set to a base B, accessTokenUrl becomes B followed by "/api/accessToken".
     * Every path starts with a slash, so a base that ends in "/" would produce "//api/...".
     */
    public static final String accessTokenUrl = baseUrl + "/api/accessToken";
    public static final String addressAddUrl = baseUrl + "/api/addressAdd";
    public static final String addressEditUrl = baseUrl + "/api/addressEdit";
    public static final String addressListUrl = baseUrl + "/api/addressList";
    public static final String advertisementUrl = baseUrl + "/api/advertisement";
    public static final String appVersionUrl = baseUrl + "/api/appVersion";
    public static final String authCodeUrl = baseUrl + "/api/authCode";
    public static final String businessOrderByUrl = baseUrl + "/api/businessOrderBy";
    public static final String businessUrl = baseUrl + "/api/business";
    public static final String cartAddUrl = baseUrl + "/api/cartAdd";
    public static final String cartDeleteUrl = baseUrl + "/api/cartDelete";
    public static final String cartInfoUrl = baseUrl + "/api/cartInfo";
    public static final String closeOrderUrl = baseUrl + "/api/closeOrder";
    public static final String cookUrl = baseUrl + "/api/cook";
    public static final String costListUrl = baseUrl + "/api/costList";
    public static final String couponsUrl = baseUrl + "/api/coupons";
    public static final String distanceUrl = baseUrl + "/api/distance";
    public static final String editPassUrl = baseUrl + "/api/editPass";
    public static final String evaluateListUrl = baseUrl + "/api/evaluateList";
    public static final String feedbackUrl = baseUrl + "/api/feedback";
    public static final String freeServiceAddUrl = baseUrl + "/api/freeServiceAdd";
    public static final String freeServiceInfoUrl = baseUrl + "/api/freeServiceInfo";
    public static final String geographyUrl = baseUrl + "/api/geography";
    public static final String homepageAdUrl = baseUrl + "/api/homepageAd";
    public static final String imageListUrl = baseUrl + "/api/imageList";
    public static final String imageUploadUrl = baseUrl + "/api/imageUpload";
    public static final String loginUrl = baseUrl + "/api/login";
    public static final String orderAddUrl = baseUrl + "/api/orderAdd";
    public static final String orderCostUrl = baseUrl + "/api/orderCost";
    public static final String orderEvaluateUrl = baseUrl + "/api/orderEvaluate";
    public static final String orderFinishUrl = baseUrl + "/api/orderFinish";
    public static final String orderInfoUrl = baseUrl + "/api/orderInfo";
    public static final String orderPayUrl = baseUrl + "/api/orderPay";
    public static final String payPromotionUrl = baseUrl + "/api/payPromotion";
    public static final String payRecordUrl = baseUrl + "/api/payRecord";
    public static final String promotionUrl = baseUrl + "/api/promotion";
    public static final String rechargeAddUrl = baseUrl + "/api/rechargeAdd";
    public static final String rechargeInfoUrl = baseUrl + "/api/rechargeInfo";
    public static final String recipeAltUrl = baseUrl + "/api/recipeAlt";
    /**
     * SellerTypeCallback also reads this constant.
     */
    public static final String recipeAttributeUrl = baseUrl + "/api/recipeAttribute";
    public static final String recipeUrl = baseUrl + "/api/recipe";
    public static final String refreshTokenUrl = baseUrl + "/api/refreshToken";
    public static final String regCodeUrl = baseUrl + "/api/regCode";
    public static final String regUrl = baseUrl + "/api/reg";
    public static final String resetCodeUrl = baseUrl + "/api/resetCode";
    public static final String rsaPublicKeyUrl = baseUrl + "/api/rsaPublicKey";
    public static final String userEditUrl = baseUrl + "/api/userEdit";
    public static final String userInfoUrl = baseUrl + "/api/userInfo";
    /**
     * The list is in alphabetical order of path; keep the same pattern of baseUrl plus "/api/..."
     * when adding an endpoint.
     */
    public static final String userMessageUrl = baseUrl + "/api/userMessage";
}
