/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit builds the implementation
 * at runtime and no state is held here. Each method maps to one request: the annotation gives the
 * verb and path, and the arguments become query parameters, form fields, multipart parts or
 * headers. Each call returns an unexecuted Call, which the caller must execute or enqueue once, or
 * clone to retry. The converter configured on the Retrofit instance parses the body into the
 * declared response type. Most customer, vendor and author calls take no user identifier, so
 * whatever identifies the caller travels outside these arguments.
 */
package com.apps.nybizz.Network;

import com.apps.nybizz.Response.AboutResponse;
import com.apps.nybizz.Response.AddToCartResponse;
import com.apps.nybizz.Response.AllAddressListResponse;
import com.apps.nybizz.Response.AuthorProfileResponse;
import com.apps.nybizz.Response.AuthorResponse;
import com.apps.nybizz.Response.CatWiseVideoListResponse;
import com.apps.nybizz.Response.CategoriesResponse;
import com.apps.nybizz.Response.CommentListResponse;
import com.apps.nybizz.Response.CommonResponse;
import com.apps.nybizz.Response.ContactUsResponse;
import com.apps.nybizz.Response.CouponResponse;
import com.apps.nybizz.Response.DeleteResponse;
import com.apps.nybizz.Response.DelivaryAddressResponse;
import com.apps.nybizz.Response.FollowCheckResponse;
import com.apps.nybizz.Response.FollowResponse;
import com.apps.nybizz.Response.FollowerListResonse;
import com.apps.nybizz.Response.GetAllVideoResponbse;
import com.apps.nybizz.Response.GetBannerResponse;
import com.apps.nybizz.Response.HomeResponse;
import com.apps.nybizz.Response.HomeVendorResponse;
import com.apps.nybizz.Response.IssueResponse;
import com.apps.nybizz.Response.IssueVideoResponse;
import com.apps.nybizz.Response.LanguageChagedResponse;
import com.apps.nybizz.Response.LanguageResponeDa;
import com.apps.nybizz.Response.LanguageResponse;
import com.apps.nybizz.Response.LikeVideosResponse;
import com.apps.nybizz.Response.ListCartResponse;
import com.apps.nybizz.Response.LoginResponse;
import com.apps.nybizz.Response.LogisticResponse;
import com.apps.nybizz.Response.NotificationChangeResponse;
import com.apps.nybizz.Response.NotificationResponse;
import com.apps.nybizz.Response.OrderHistoryResponse;
import com.apps.nybizz.Response.OrderPlacedResponse;
import com.apps.nybizz.Response.PickUpAddressResponse;
import com.apps.nybizz.Response.ProductDetailsresponse;
import com.apps.nybizz.Response.ProductDislikeResponse;
import com.apps.nybizz.Response.ProductView;
import com.apps.nybizz.Response.ProductWeightResponse;
import com.apps.nybizz.Response.ProfileResponse;
import com.apps.nybizz.Response.RegistrationResponse;
import com.apps.nybizz.Response.SearchNewResponse;
import com.apps.nybizz.Response.ShareResponse;
import com.apps.nybizz.Response.ShippingConfirmResponse;
import com.apps.nybizz.Response.ShippingOrderSearchList;
import com.apps.nybizz.Response.SubResponse;
import com.apps.nybizz.Response.VendorDetailsResponse;
import com.apps.nybizz.Response.VendorListModel;
import com.apps.nybizz.Response.VendorPlansResponse;
import com.apps.nybizz.Response.VendorProfileResponse;
import com.apps.nybizz.Response.VeriationDetails;
import com.apps.nybizz.VideosResponse;
import com.apps.nybizz.model.FixerModel;
import com.apps.nybizz.model.StriprModel;
import com.apps.nybizz.model.VendorLiveList;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths with a leading "/" keep only the scheme and host of the base URL and replace its path.
 * Paths without one, such as "latest", "v1/payment_intents" or "api/pay-policy", are appended to
 * the base URL's path, so the two kinds resolve differently when the base URL has a path. Several
 * paths are declared more than once with different parameter sets or response types, such as four
 * product list methods and four customer profile updates, and callers choose by the arguments they
 * hold.
 */
public interface WebApi {
    //authentication
    @FormUrlEncoded
    @POST("/api/customer/login")
    Call<LoginResponse> login(@Field("email") String email,
                              @Field("password") String password,
                              @Field("one_singnal") String device_id,
                              @Field("login_type") String login_type);

    //vendor list
    @GET("/api/customer/vendor/list")
    Call<VendorListModel> vendorList();

    //video search
    @GET("/api/customer/search")
    Call<SearchNewResponse> search(@Query("search") String search);

    //vendor search
    @GET("/api/vendor/search")
    Call<SearchNewResponse> vendorSearchProductList(@Query("search") String search);

    //product list
    @GET("/api/customer/product/list")
    Call<GetAllVideoResponbse> getproductlist(@Query("cat_id") String cat_id);

    /**
     * Same endpoint as the cat_id variant above, with no filter. Java picks the overload by
     * argument count at compile time: getproductlist() sends GET /api/customer/product/list, while
     * getproductlist("3") sends .../list?cat_id=3.
     */
    @GET("/api/customer/product/list")
    Call<GetAllVideoResponbse> getproductlist();

    /**
     * Filters by subcategory. A null argument makes Retrofit omit the query parameter, so
     * getproductlistSub(null) sends the same request as the no-argument overload.
     */
    @GET("/api/customer/product/list")
    Call<GetAllVideoResponbse> getproductlistSub(@Query("subcat_id") String subcat_id);

    /**
     * Filters by language. Each of these variants sends exactly one filter, so combining filters
     * such as cat_id and language needs a new method.
     */
    @GET("/api/customer/product/list")
    Call<GetAllVideoResponbse> getproductlistlan(@Query("language") String language);

    //vendor product list
    @GET("/api/vendor/product/list")
    Call<GetAllVideoResponbse> getVendorproductlist(@Query("search") String search);

    //author product list
    @GET("/api/author/product/list")
    Call<GetAllVideoResponbse> getAuthorproductlist(@Query("search") String search);

    //profile
    @GET("/api/customer/profile")
    Call<ProfileResponse> profile();

    /**
     * Vendor counterpart of profile(), parsed into a separate response type rather than
     * ProfileResponse.
     */
    @GET("/api/vendor/profile")
    Call<VendorProfileResponse> vendorProfile();

    @Multipart
    @POST("/api/customer/profile")
    Call<RegistrationResponse> profile(@Part("name") RequestBody name,
                                       @Part("email") RequestBody email,
                                       @Part("phone") RequestBody phone,
                                       @Part("gender") RequestBody gender,
                                       @Part("dob") RequestBody dob,
                                       @Part MultipartBody.Part profile_image,
                                       @Part MultipartBody.Part kyc_image);

    /**
     * Same endpoint as the two-image version, but without a kyc_image part. The caller picks this
     * variant when only a profile image is chosen.
     */
    @Multipart
    @POST("/api/customer/profile")
    Call<RegistrationResponse> profileimg(@Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part("phone") RequestBody phone,
                                          @Part("gender") RequestBody gender,
                                          @Part("dob") RequestBody dob,
                                          @Part MultipartBody.Part profile_image);

    /**
     * Sends the text fields plus only the kyc_image part, with no profile image part in the body.
     */
    @Multipart
    @POST("/api/customer/profile")
    Call<RegistrationResponse> profilekyc(@Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part("phone") RequestBody phone,
                                          @Part("gender") RequestBody gender,
                                          @Part("dob") RequestBody dob,
                                          @Part MultipartBody.Part kyc_image);

    /**
     * Overload of profilekyc with five arguments instead of six, for updates with no images. Only
     * the text parts are sent.
     */
    @Multipart
    @POST("/api/customer/profile")
    Call<RegistrationResponse> profilekyc(@Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part("phone") RequestBody phone,
                                          @Part("gender") RequestBody gender,
                                          @Part("dob") RequestBody dob);

    /**
     * Vendor profile update: eight text parts, including the country, state and city ids sent as
     * text, then four file parts. Argument order matters only for the Java call; each part's name
     * comes from its annotation or from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("/api/vendor/profile")
    Call<RegistrationResponse> vendorprofile(@Part("name") RequestBody name,
                                             @Part("email") RequestBody email,
                                             @Part("phone") RequestBody phone,
                                             @Part("country_id") RequestBody country_id,
                                             @Part("state_id") RequestBody state_id,
                                             @Part("owner_name") RequestBody owner_name,
                                             @Part("about") RequestBody about,
                                             @Part("city_id") RequestBody city_id,
                                             @Part MultipartBody.Part logo_image,
                                             @Part MultipartBody.Part banner_image,
                                             @Part MultipartBody.Part kyc_image,
                                             @Part MultipartBody.Part document_image);

    //register
    @FormUrlEncoded
    @POST("/api/customer/register")
    Call<RegistrationResponse> register(@Field("email") String email,
                                        @Field("phone") String phone,
                                        @Field("password") String password,
                                        @Field("password_confirmation") String c_password,
                                        @Field("address") String address,
                                        @Field("country") String country,
                                        @Field("state") String state,
                                        @Field("city") String city,
                                        @Field("name") String name,
                                        @Field("one_singnal") String device_id);

    //category
    @GET("/api/customer/category")
    Call<CategoriesResponse> getCategory(@Query("language") String language);

    //like product
    @GET("/api/customer/product/like")
    Call<ProductDislikeResponse> like(@Query("product_id") String product_id,
                                      @Query("device_token") String device_token);

    //product visition
    @GET("/api/customer/product/views")
    Call<ProductView> order_product_id(@Query("product_id") String product_id);

    /**
     * The path ends in "/" and the id travels as a query value, not a path segment. Example:
     * getproductDetails("42", "t") requests /api/customer/product/?id=42&device_token=t.
     */
    @GET("/api/customer/product/")
    Call<ProductDetailsresponse> getproductDetails(@Query("id") String id,
                                                   @Query("device_token") String device_token);

    /**
     * Fetches variation details for one id. The result type is VeriationDetails, used as it
     * stands.
     */
    @GET("/api/customer/product-variation")
    Call<VeriationDetails> getveriationDetails(@Query("id") String id);

    //get vendor details
    @GET("/api/customer/vendor/")
    Call<VendorDetailsResponse> getVendorDetails(@Query("id") String id);

    //follow unfollow
    @GET("/api/customer/vendor-follow")
    Call<FollowResponse> getFollow(@Query("vendor_id") String vendor_id);

    /**
     * Author counterpart of getFollow, keyed by author_id instead of vendor_id, with the same
     * FollowResponse type.
     */
    @GET("/api/customer/author-follow")
    Call<FollowResponse> getFollowAuthor(@Query("author_id") String author_id);

    //follow check
    @GET("/api/customer/vendor-follow-check")
    Call<FollowCheckResponse> follow_check(@Query("vendor_id") String vendor_id);

    /**
     * Author counterpart of follow_check, keyed by author_id, sharing FollowCheckResponse with the
     * vendor check.
     */
    @GET("/api/customer/author-follow-check")
    Call<FollowCheckResponse> follow_check_author(@Query("author_id") String author_id);

    //author
    @GET("/api/customer/author")
    Call<AuthorResponse> author(@Query("author_id") String author_id);

    //add to cart
    @FormUrlEncoded
    @POST("/api/customer/cart/product/")
    Call<CommonResponse> getCommonResponse(@Field("quantity") String quantity,
                                           @Field("product_id") String product_id,
                                           @Field("vendor_id") String vendor_id);


    /**
     * Takes no arguments, so the list returned depends only on what the request carries outside
     * this signature.
     */
    @GET("/api/customer/pickup-address")
    Call<PickUpAddressResponse> getPickUpAddressList();

    @POST("/api/customer/deliver-partners")
    Call<LogisticResponse> getLogisticList(@Query("type") String type,
                                           @Query("pickup_country") String pickup_country,
                                           @Query("pickup_city") String pickup_city,
                                           @Query("delivery_country") String delivery_country,
                                           @Query("delivery_city") String delivery_city,
                                           @Query("product_wt") String product_wt);

    /**
     * POST with address_id in the query string and no body, like getLogisticList.
     */
    @POST("/api/customer/delivery-address")
    Call<DelivaryAddressResponse> getDelivaryAddressList(@Query("address_id") String address_id);

    /**
     * Same path as addaddress and addressRemove. GET lists the addresses, POST adds one and DELETE
     * removes one, so only the verb tells the server which action is meant.
     */
    @GET("/api/customer/address")
    Call<AllAddressListResponse> getaddress();

    /**
     * DELETE carries address_id only as a query parameter, since it has no body.
     */
    @DELETE("/api/customer/address")
    Call<DeleteResponse> addressRemove(@Query("address_id") String address_id);

    /**
     * Books shipping, with all four values as query strings. shipping_amount is a plain String, so
     * its format is whatever the caller produces and the client does no numeric check.
     */
    @POST("/api/customer/book-shipping")
    Call<ShippingConfirmResponse> getShipping(@Query("shipping") String shipping,
                                              @Query("partner_id") String partner_id,
                                              @Query("shipping_amount") String shipping_amount,
                                              @Query("order_id") String order_id);

    /**
     * Returns the same ShippingConfirmResponse type as booking, so both calls go through the same
     * parsing.
     */
    @GET("/api/customer/shipping-list")
    Call<ShippingConfirmResponse> getShippingList();

    /**
     * The Java parameter is named orderNumber, but the query key sent is "search", as in
     * /api/customer/order-list?search=A1.
     */
    @POST("/api/customer/order-list")
    Call<ShippingOrderSearchList> searchOrderid(@Query("search") String orderNumber);

    //cart list
    @GET("/api/customer/cart")
    Call<ListCartResponse> cart_update_add();

    //Delete Cart
    @DELETE("/api/customer/cart-destroy")
    Call<DeleteResponse> cart_destroy(@Query("product_id") String product_id,
                                      @Query("cart_id") String cart_id,
                                      @Query("cart_item_id") String cart_item_id);

    //quantity update in cart
    @FormUrlEncoded
    @POST("/api/customer/cart-qty-update")
    Call<AddToCartResponse> cart_update_quantity(@Field("quantity") String quantity,
                                                 @Field("cart_id") String cart_id,
                                                 @Field("cart_item_id") String cart_item_id);

    //update in cart
    @FormUrlEncoded
    @POST("/api/customer/cart-update")
    Call<AddToCartResponse> cart_update(@Field("quantity") String quantity,
                                        @Field("product_id") String product_id,
                                        @Field("vendor_id") String vendor_id);

    //update in cart with variation
    @FormUrlEncoded
    @POST("/api/customer/cart-update")
    Call<AddToCartResponse> cart_update_video(@Field("quantity") String quantity,
                                              @Field("product_id") String product_id,
                                              @Field("vendor_id") String vendor_id,
                                              @Field("variation") String variation);

    //contact us
    @GET("/api/contact_us")
    Call<ContactUsResponse> contact_us();

    /**
     * Form POST of three fields, user_id, channel_id and agora_token. The reply is parsed as
     * ShareResponse, the same type as productshare.
     */
    @FormUrlEncoded
    @POST("/api/vendor/go-live-notification")
    Call<ShareResponse> agora_notification_api(@Field("user_id") String user_id,
                                               @Field("channel_id") String channel_id,
                                               @Field("agora_token") String agora_token);

    //coupon
    @GET("/api/customer/coupon")
    Call<CouponResponse> coupon();

    //coupon
    @GET("/api/customer/coupon/apply")
    Call<CommonResponse> couponapply(@Query("coupon") String coupon);

    //follower List
    @GET("/api/vendor/vfollower-list")
    Call<FollowerListResonse> followerList();

    /**
     * Author counterpart of followerList, sharing FollowerListResonse.
     */
    @GET("/api/author/afollower-list")
    Call<FollowerListResonse> followerListAuthor();

    //customer home
    @GET("/api/customer/home")
    Call<HomeResponse> gethome();

    //vendor home
    @GET("/api/vendor/home")
    Call<HomeVendorResponse> homeVendorList();

    /**
     * AboutResponse is shared by this and the policy and terms pages below, so any change to that
     * type affects all of them.
     */
    @GET("/api/about_us")
    Call<AboutResponse> getabout_us();

    //language
    @GET("/api/language")
    Call<LanguageResponeDa> language();

    //laguage change
    @GET("/api/language_specific")
    Call<LanguageChagedResponse> language_specific(@Query("language") String language);

    //laguage change
    @GET("/api/language_specific")
    Call<LanguageResponse> language_specific_new(@Query("language") String language);

    //product weight
    @POST("/api/customer/product-weight")
    Call<ProductWeightResponse> getProductWeight(@Query("orderid") String orderid);

    //details
    @GET("/api/terms_and_conditions")
    Call<AboutResponse> terms_and_conditions();

    //details
    @GET("/api/process_flow")
    Call<AboutResponse> process_flow();

    //details
    @GET("/api/privacy_policy")
    Call<AboutResponse> privacy_policy();

    //details
    @GET("api/pay-policy")
    Call<AboutResponse> getrePaymentPolicy();

    /**
     * Relative path like pay-policy above: it is appended to the base URL's path instead of
     * replacing it.
     */
    @GET("api/ship-policy")
    Call<AboutResponse> getreShippingPolicy();

    /**
     * Also a relative path, resolved like the two policy calls above.
     */
    @GET("api/return-refund")
    Call<AboutResponse> getrefundable();

    //varified
    @FormUrlEncoded
    @POST("/api/customer/submit_otp")
    Call<LoginResponse> otpconfirm(@Field("email") String email,
                                   @Field("otp") String otp);

    //get order history
    @GET("/api/customer/order")
    Call<OrderHistoryResponse> cart_order();

    //cancel order
    @GET("/api/customer/order/cancel")
    Call<DeleteResponse> order_cancel(@Query("order_id") String id);

    /**
     * Author profile update with a single image part. Its text part names differ from the customer
     * form, as author_name and author_contact.
     */
    @Multipart
    @POST("/api/author/profile")
    Call<RegistrationResponse> authorProfile(@Part("author_name") RequestBody author_name,
                                             @Part("email") RequestBody email,
                                             @Part("author_contact") RequestBody author_contact,
                                             @Part("author_description") RequestBody author_description,
                                             @Part MultipartBody.Part image);

    /**
     * Same path as authorProfile, but a GET that reads the profile. The Java names differ only in
     * the case of the first letter.
     */
    @GET("/api/author/profile")
    Call<AuthorProfileResponse> AuthorProfile();

    //comment List
    @GET("/api/customer/product/comments")
    Call<CommentListResponse> commentsList(@Query("product_id") String product_id);

    //comment save
    @FormUrlEncoded
    @POST("/api/customer/product/comment-save")
    Call<CommentListResponse> commentsave(@Field("product_id") String product_id,
                                          @Field("vendor_id") String vendor_id,
                                          @Field("comments") String comments);

    /**
     * Same endpoint as commentsave with an extra comment_id field. Sending it sets comment_id on
     * the saved comment, while the three-field version sends none, and a null comment_id is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/customer/product/comment-save")
    Call<CommentListResponse> commentsaveNested(@Field("product_id") String product_id,
                                                @Field("vendor_id") String vendor_id,
                                                @Field("comments") String comments,
                                                @Field("comment_id") String comment_id);

    //product like
    @GET("/api/customer/product/like")
    Call<LikeVideosResponse> productlike(@Query("product_id") String product_id,
                                         @Query("device_token") String device_token);

    //get issue
    @GET("/api/customer/help_center/issue")
    Call<IssueResponse> help_centerissue();

    //get issue video
    @GET("/api/customer/help_center/video")
    Call<IssueVideoResponse> help_centervideo();

    //get all Videos
    @POST("/video/getAll")
    Call<VideosResponse> getAllVideos(@HeaderMap Map<String, String> params);

    /**
     * The status is sent as a string query value, e.g. ?status=1. Its allowed values are not
     * constrained here.
     */
    @GET("/api/customer/notification/change_status")
    Call<NotificationChangeResponse> notificxationchange_status(@Query("status") String status);

    //share count
    @GET("/api/customer/product/share")
    Call<ShareResponse> productshare(@Query("product_id") String product_id);

    //log out
    @POST("/api/customer/logout")
    Call<RegistrationResponse> logout();

    //log out
    @POST("/api/author/logout")
    Call<RegistrationResponse> logoutAuthor();

    //log out
    @POST("/api/vendor/logout")
    Call<RegistrationResponse> logoutVendor();

    /**
     * Relative path "latest", resolved against the base URL of whichever Retrofit instance
     * implements this. The key is a query argument, so it appears in the request URL. Example:
     * getUSDValue(k, "USD") requests latest?access_key=k&base=USD.
     */
    @GET("latest")
    Call<FixerModel> getUSDValue(
            @Query("access_key") String key,
            @Query("base") String base);

    /**
     * Relative form POST with currency and amount as strings. No credential parameter is declared,
     * so any needed one must be added outside this method, and the amount's format is set by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v1/payment_intents")
    Call<StriprModel> getSecretkey(@Field("currency") String currency,
                                   @Field("amount") String amount);

    /**
     * Checkout form with five string fields. A null field is left out of the body, so a missing
     * promocode_applied or discount is absent rather than empty.
     */
    @FormUrlEncoded
    @POST("/api/customer/cart-checkout")
    Call<OrderPlacedResponse> cart_checkout(@Field("transaction") String transaction,
                                            @Field("address_id") String address_id,
                                            @Field("promocode_applied") String promocode_applied,
                                            @Field("discount") String discount,
                                            @Field("tax") String tax);

    /**
     * Same fields as addaddress plus address_id, sent to a separate path so the server updates
     * that address instead of adding one.
     */
    @FormUrlEncoded
    @POST("/api/customer/update_address")
    Call<CommonResponse> update_address(@Field("address") String address,
                                        @Field("address_type") String address_type,
                                        @Field("contact_no") String contact_no,
                                        @Field("pincode") String pincode,
                                        @Field("country") String country,
                                        @Field("state") String state,
                                        @Field("city") String city,
                                        @Field("landmark") String landmark,
                                        @Field("address_id") String address_id);

    /**
     * POST on the address path; with GET it lists and with DELETE it removes. No address_id is
     * sent because a new address has none yet.
     */
    @FormUrlEncoded
    @POST("/api/customer/address")
    Call<CommonResponse> addaddress(@Field("address") String address,
                                    @Field("address_type") String address_type,
                                    @Field("contact_no") String contact_no,
                                    @Field("pincode") String pincode,
                                    @Field("country") String country,
                                    @Field("state") String state,
                                    @Field("city") String city,
                                    @Field("landmark") String landmark);

    //subcategori list
    @GET("/api/customer/subcategory")
    Call<SubResponse> subcategory(@Query("category_id") String category_id,
                                  @Query("name") String name);

    /**
     * Lists products for one category id. This path is separate from the cat_id filter on the
     * product list, and the result type differs.
     */
    @GET("/api/customer/category/product")
    Call<CatWiseVideoListResponse> categoryproduct(@Query("category_id") String category_id);

    /**
     * Customer notifications; the vendor and author versions below share NotificationResponse and
     * differ only by path prefix.
     */
    @GET("/api/customer/notification")
    Call<NotificationResponse> notification();

    /**
     * Vendor notification list, parsed into the same NotificationResponse type as the customer and
     * author lists.
     */
    @GET("/api/vendor/notification")
    Call<NotificationResponse> notificationVendor();

    /**
     * Author notification list, with the same response type as the other two.
     */
    @GET("/api/author/notification")
    Call<NotificationResponse> notificationAuthor();

    //vendor live list
    @GET("/api/customer/live-vendor")
    Call<VendorLiveList> vendorLiveList();

    //vendor plan list
    @GET("/api/vendor/package")
    Call<VendorPlansResponse> planList();

    //banner
    @GET("/api/customer/banner")
    Call<GetBannerResponse> GetBannerResponse(@Query("type") String type);

    /**
     * Overload of the banner call with an extra id query. Example: GetBannerResponse("7", "home")
     * sends ?id=7&type=home, while the one-argument form sends only type.
     */
    @GET("/api/customer/banner")
    Call<GetBannerResponse> GetBannerResponse(@Query("id") String id, @Query("type") String type);

}
