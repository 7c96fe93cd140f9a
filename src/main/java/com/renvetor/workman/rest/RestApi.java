/*
 * Declares the HTTP endpoints of the app as a Retrofit service interface. Each abstract method
 * maps to one request: its annotations fix the verb, path and body encoding (multipart,
 * URL-encoded form or converter-built body), and the returned Call is executed or enqueued by the
 * caller to get the converted result. The methods cover sign-in (login by phone or email, pin
 * exchange, invitation codes), then work tasks, buildings, leads, chat, inspections, notes, bids,
 * appointments and check-in/out. Several endpoints are reached by more than one method that differ
 * only in which parts or fields they send. Nothing here holds state or enforces an order between
 * calls.
 */
package com.renvetor.workman.rest;

import com.renvetor.workman.api.ActionItemSendIntDAO;
import com.renvetor.workman.api.ActionItemSendObjectDAO;
import com.renvetor.workman.api.ActionItemSendStringDAO;
import com.renvetor.workman.api.AmazonDTO;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.BidDAO;
import com.renvetor.workman.api.BuildingDAO;
import com.renvetor.workman.api.CompanyDetailsDAO;
import com.renvetor.workman.api.CompanyUserDAO;
import com.renvetor.workman.api.CurrentUserDAO;
import com.renvetor.workman.api.Image;
import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.api.NoteDAO;
import com.renvetor.workman.api.NoteItemDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.PreviewImageDAO;
import com.renvetor.workman.api.RoomSizeDAO;
import com.renvetor.workman.api.SentMessageDAO;
import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.TaskInspectionDAO;
import com.renvetor.workman.api.TenantUserDAO;
import com.renvetor.workman.api.UserDAO;
import com.renvetor.workman.api.ValidationDAO;
import com.renvetor.workman.api.WorkTaskDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime. Relative paths resolve against the base URL it
 * was built with, a path with a leading slash resolves from the host root and drops any base path,
 * and the absolute URL on the first method ignores the base URL entirely.
 */
public interface RestApi {
    // Sign in/up
    @GET("https://mobile-config.example/MobileApp")
    Call<AmazonDTO> getAmazonInfo();
    /**
     * The caller supplies the request address at call time. An absolute value bypasses the base
     * URL, and a relative one is resolved against it.
     */
    @GET
    Call<TenantUserDAO> getTenantInfo(@Url String url);
    /**
     * A ResponseBody result is the raw, unconverted response, which the caller has to close to
     * free the connection.
     */
    @POST("user/logout")
    @Multipart
    Call<ResponseBody> logout(@Part("firebase_token") String firebaseToken);

    @POST("register/device")
    @Multipart
    Call<ResponseBody> registerDevice(
            @Part("firebase_token") String firebaseToken,
            @Part("device_name") String deviceName);

    /**
     * The annotation already carries fixed query parameters, and Retrofit appends phone after
     * them. A null phone drops that parameter and leaves only the fixed ones.
     */
    @GET("oauth/v2/auth?client_id=CLIENT_ID&redirect_uri=http://workapp.example&response_type=code")
    Call<ResponseBody> loginPhone(
            @Query("phone") String phone);

    /**
     * Same fixed query as loginPhone, with email appended instead of phone.
     */
    @GET("oauth/v2/auth?client_id=CLIENT_ID&redirect_uri=http://workapp.example&response_type=code")
    Call<ResponseBody> loginEmail(
            @Query("email") String email);

    /**
     * Interface fields are implicitly public static final. This one is the value intended for
     * sendPin's grant_type field.
     */
    String PIN_GRANT = "http://local-api.example/grants/pin";
    /**
     * Meant for sendPin's client_id field. The login annotations above hold their own literal, so
     * changing this constant does not change those URLs.
     */
    String CLIENT_ID = "CLIENT_ID";
    /**
     * Meant for sendPin's client_secret field.
     */
    String CLIENT_SECRET = "CLIENT_SECRET";

    /**
     * The grant, the client's credentials and the pin go in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("oauth/v2/token")
    Call<ValidationDAO> sendPin(
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("pin") String pin);
    
    /**
     * Because code is an int it can never be null, so the part is always sent.
     */
    @Multipart
    @POST("invitation/checkcode")
    Call<UserDAO> getUserByCode(
            @Part("code") int code);

    // Main
    @GET("api/v1/task/work")
    Call<ArrayList<WorkTaskDAO>> getTasksForWork(
            @Query("work_id[]") ArrayList<Integer> list);

    /**
     * Takes no parameters, so the whole list comes from the server side of the authenticated
     * request.
     */
    @GET("api/v1/company/buildings/list")
    Call<ArrayList<BuildingDAO>> getBuildings();

    /**
     * Retrofit substitutes the URL-encoded id for {id} in the path.
     */
    @GET("api/v1/portfolio/building/{id}")
    Call<BuildingDAO> getUnits(
            @Path("id") int id);

    /**
     * Both ids are ints, so both parameters are always present in the query.
     */
    @GET("api/v1/broadcast/filter")
    Call<ArrayList<LeadDAO>> getBidsAndLeads(
            @Query("user_id") int user_id,
            @Query("company_id") int company_id);

    // Profile
    @GET("api/v1/user/current")
    Call<CurrentUserDAO> getCurrentUser();

    /**
     * offset is sent as-is in the query and selects which slice of the history comes back.
     */
    @GET("api/v1/chat/history")
    Call<ArrayList<MessageDAO>> getChatHistory(
            @Query("offset") int offset);

    @GET("api/v1/companydetails/filter")
    Call<ArrayList<CompanyDetailsDAO>> getCompanyDetails(
            @Query("company_id") int companyId);

    /**
     * Posts to the same path as sendMessage but sends only content, with no chat_id or book parts.
     */
    @Multipart
    @POST("api/v1/chat/send/content")
    Call<SentMessageDAO> sendFirstMessage(
            @Part("content") String content);

    /**
     * chat_id and book are ints, so unlike in sendFirstMessage they are always included.
     */
    @Multipart
    @POST("api/v1/chat/send/content")
    Call<SentMessageDAO> sendMessage(
            @Part("content") String content,
            @Part("chat_id") int chatId,
            @Part("book") int book);

    /**
     * These three overloads share one path. Java picks the overload at compile time from the
     * argument's static type, and the converter Retrofit was built with turns the object into the
     * request body.
     */
    @POST("api/v1/chat/send/content")
    Call<SentMessageDAO> sendMessageAction(@Body ActionItemSendObjectDAO actionMessage);

    /**
     * String-valued variant of the action body.
     */
    @POST("api/v1/chat/send/content")
    Call<SentMessageDAO> sendMessageAction(@Body ActionItemSendStringDAO actionMessage);

    /**
     * Int-valued variant of the action body.
     */
    @POST("api/v1/chat/send/content")
    Call<SentMessageDAO> sendMessageAction(@Body ActionItemSendIntDAO actionMessage);

    /**
     * Same path as sendMessage, but it carries key_bucket in place of content.
     */
    @Multipart
    @POST("api/v1/chat/send/content")
    Call<SentMessageDAO> sendImageMessage(
            @Part("key_bucket") String key_bucket,
            @Part("chat_id") int chatId,
            @Part("book") int book);

    /**
     * A Void result discards the body, so success can only be judged from the response status.
     */
    @Multipart
    @POST("api/v1/chat/start/book")
    Call<Void> startBook(@Part("unitId") int unitId);

    // Inspection
    @GET("api/v1/template/inspection/subtask/list")
    Call<ArrayList<TaskInspectionDAO>> getTaskListInspection(
            @Query("task_id") int taskId,
            @Query("section_id") int sectionId,
            @Query("sub_section_id") int subSectionId);

    /**
     * Overload of the call above that leaves out sub_section_id.
     */
    @GET("api/v1/template/inspection/subtask/list")
    Call<ArrayList<TaskInspectionDAO>> getTaskListInspection(
            @Query("task_id") int taskId,
            @Query("section_id") int sectionId);

    /**
     * Shares its path with sendInspectionSectionDimensions. This one sends only quantity data and
     * parses the reply as a list.
     */
    @Multipart
    @POST("api/v1/room/size/quantities")
    Call<ArrayList<RoomSizeDAO>> sendQuantity(
            @Part("room_id") int roomId,
            @Part("quantity") int quantity,
            @Part("task_inspection_id") int taskInspectionId,
            @Part("input_method_id") int inputMethodId);

    /**
     * All eight values are ints, so every part is always sent. The reply is left unparsed.
     */
    @Multipart
    @POST("api/v1/room/size/quantities")
    Call<ResponseBody> sendInspectionSectionDimensions(
            @Part("height") int height,
            @Part("width") int width,
            @Part("length") int length,
            @Part("room_id") int roomId,
            @Part("room_size_id") int roomSizeId,
            @Part("quantity") int quantity,
            @Part("task_inspection_id") int taskInspectionId,
            @Part("input_method_id") int inputMethodId);

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path.
     */
    @Multipart
    @POST("/api/v1/object/size")
    Call<ResponseBody> sendInspectionObjectDimensions(
            @Part("length") int length,
            @Part("width") int width,
            @Part("height") int height,
            @Part("object_id") int objectId,
            @Part("input_method_id") int inputMethodId,
            @Part("task_inspection_id") int taskInspectionId);

    /**
     * Each map entry becomes a part named by its key, with the RequestBody sent as given. Retrofit
     * throws when the call is built if the map, a key or a value is null.
     */
    @Multipart
    @POST("api/v1/template/input/methods")
    Call<ResponseBody> sendInspectionDimensions(
            @Part("input_method_id") int inputMethodId,
            @Part("project_id") int projectId,
            @PartMap Map<String, RequestBody> map,
            @Part("height") String height,
            @Part("width") String width,
            @Part("length") String length,
            @Part("task_inspection_id") int taskInspectionId);
    /**
     * Same path and PartMap handling as sendInspectionDimensions, with quantity in place of the
     * three dimensions.
     */
    @Multipart
    @POST("api/v1/template/input/methods")
    Call<ResponseBody> sendInspectionConfirmation(
            @Part("input_method_id") int inputMethodId,
            @Part("project_id") int projectId,
            @PartMap Map<String, RequestBody> map,
            @Part("quantity") String quantity,
           @Part("task_inspection_id") int taskInspectionId);

    /**
     * Third variant on the same path, sending condition_type as its distinguishing part.
     */
    @Multipart
    @POST("api/v1/template/input/methods")
    Call<ResponseBody> sendInspectionCondition(
            @Part("input_method_id") int inputMethodId,
            @Part("project_id") int projectId,
            @PartMap Map<String, RequestBody> map,
            @Part("condition_type") String condition,
            @Part("task_inspection_id") int taskInspectionId);

    /**
     * The whole list is converted into a single request body, not one part per image.
     */
    @POST("api/v1/file/create")
    Call<ResponseBody> uploadInspectionPhotos(@Body List<Image> image);

    //Inspection template
    @POST("/api/v1/chat/start/inspection/task")
    @Multipart
    Call<Void> startInspectionTask(
            @Part("unitId") int unitId,
            @Part("templateId") int templateId,
            @Part("taskId") int taskId,
            @Part("sectionId")  int sectionId,
            @Part("subsectionId") int subsectionId,
            @Part("projectId") int projectId
    );

    /**
     * The reply is parsed as a list of PreferredTimeDAO.
     */
    @GET("api/v1/appointmentspreferredtime/project")
    Call<ArrayList<PreferredTimeDAO>> getAppointmentsPreferredTime(@Query("project_id") int id);

    /**
     * The two longs are sent as decimal text. The server decides how to read them.
     */
    @GET("api/v1/appointment/list")
    Call<ArrayList<AppointmentDAO>> getCalendarAppointmentsList(@Query("startDate") long startDate,
                                                                @Query("endDate") long endDate);

    /**
     * A form-encoded PUT. Any null String field is left out of the body, while code is always
     * sent.
     */
    @FormUrlEncoded
    @PUT("invitation/user/update")
    Call<ResponseBody> updateUser(@Field("code") int code,
                                  @Field("first_name") String firstName,
                                  @Field("last_name") String lastName,
                                  @Field("email") String email,
                                  @Field("phone") String phone);

    /**
     * Posts companyId as a single multipart part.
     */
    @Multipart
    @POST("api/v1/user/select/company")
    Call<ResponseBody> selectCompany(@Part("companyId") int companyId);

    /**
     * Takes no parameters. The reply is parsed as a list of CompanyUserDAO.
     */
    @GET("api/v1/companyusers/company")
    Call<ArrayList<CompanyUserDAO>> getCompanies();

    /**
     * Differs from acceptLeadNewTime only in the name of the fourth part, preferred_time_id.
     */
    @Multipart
    @POST("api/v1/lead/acceptlead")
    Call<ResponseBody> acceptLead(@Part("broadcast_id") int broadcast,
                         @Part("workman_id") int workman,
                         @Part("company_id") int company,
                         @Part("preferred_time_id") int preferred_time,
                         @Part("user_id") int user_id);

    /**
     * Same path as acceptLead, but the fourth value goes out as broadcast_preferred_time_id.
     */
    @Multipart
    @POST("api/v1/lead/acceptlead")
    Call<ResponseBody> acceptLeadNewTime(@Part("broadcast_id") int broadcast,
                                     @Part("workman_id") int workman,
                                     @Part("company_id") int company,
                                     @Part("broadcast_preferred_time_id") int preferred_time,
                                     @Part("user_id") int user_id);

    /**
     * Sends only broadcast_id.
     */
    @Multipart
    @POST("api/v1/lead/rejectlead")
    Call<ResponseBody> rejectLead(@Part("broadcast_id") int id);

    /**
     * A list query repeats the parameter per element, e.g. [3, 7] gives work_id[]=3&work_id[]=7.
     * An empty list adds no parameter at all.
     */
    @GET("api/v1/file/preview/image")
    Call<ArrayList<PreviewImageDAO>> getPreviewImages(@Query("work_id[]") ArrayList<Integer> list);

    /**
     * Same repeated work_id[] encoding as getPreviewImages.
     */
    @GET("api/v1/file/by/work")
    Call<ArrayList<ImageDAO>> getImagesForWork(@Query("work_id[]") ArrayList<Integer> list);

    /**
     * The reply is parsed as a list of SuggestedMaterialDAO.
     */
    @GET("api/v1/task/suggested/materials")
    Call<ArrayList<SuggestedMaterialDAO>> getSuggestedMaterials(@Query("task_id") int id);

    /**
     * Sends only appointment_id.
     */
    @Multipart
    @POST("checkin/complete")
    Call<ResponseBody> checkIn(@Part("appointment_id") int id);

    /**
     * Same path as checkOutAppointment, sending only appointment_id.
     */
    @Multipart
    @POST("checkout/appointment")
    Call<ResponseBody> checkOutInspectionAppointment(@Part("appointment_id") int id);

    /**
     * Same path as checkOutTask, without photos or path parts.
     */
    @Multipart
    @POST("checkout/task")
    Call<ResponseBody> checkOutInspection(
            @Part("task_id") int taskId,
            @Part("status") String status);


    /**
     * Each photos element becomes its own part named photos[]. A null path leaves the path part
     * out.
     */
    @Multipart
    @POST("checkout/task")
    Call<ResponseBody> checkOutTask(
            @Part("task_id") int taskId,
            @Part("status") String status,
            @Part("photos[]") ArrayList<String> photos,
            @Part("path") String path);



    /**
     * Sends only appointment_id.
     */
    @Multipart
    @POST("checkin/no-access")
    Call<ResponseBody> noAccess(@Part("appointment_id") int id);

    /**
     * A null path or signature omits that part. feedback and startTime are primitives and are
     * always sent.
     */
    @Multipart
    @POST("checkout/appointment")
    Call<ResponseBody> checkOutAppointment(
            @Part("appointment_id") int id,
            @Part("path") String path,
            @Part("signature") String signature,
            @Part("feedback") int feedback,
            @Part("start_time") long startTime);

    /**
     * Its path starts with v1/ rather than api/v1/, so it resolves to a different location under
     * the base URL.
     */
    @Multipart
    @POST("v1/appointment.json")
    Call<ResponseBody> checkoutAppointmentWithChangeTime(
            @Part("work_order_id") int workOrderId,
            @Part("worker_id") int workerId,
            @Part("finish_time") int finishTime,
            @Part("start_time") int startTime,
            @Part("status") String status,
            @Part("time") int time);

    /**
     * Same path as getTasksList, but filtered by work_id instead of a date range.
     */
    @GET("api/v1/task/user/list/date")
    Call<ArrayList<TaskDAO>> getTasksForWorkID(@Query("work_id") int id);

    /**
     * entityName and entityId are Strings, so a null one is dropped from the query. limit and
     * offset are always sent.
     */
    @GET("api/v1/note/list")
    Call<ArrayList<NoteItemDAO>> getNotesForAppointment(
            @Query("entity_name") String entityName,
            @Query("entity_id") String entityId,
            @Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * Same entity pair as getNotesForAppointment, sent here as multipart parts together with the
     * note text.
     */
    @Multipart
    @POST("api/v1/note")
    Call<NoteItemDAO> sendNote(
            @Part("entity_id") String entityId,
            @Part("entity_name") String entityName,
            @Part("text") String text);

    /**
     * Its parameter is named workId, unlike the snake_case names used elsewhere, and limit and
     * offset page the result.
     */
    @GET("api/v1/note/work/task/list")
    Call<ArrayList<NoteDAO>> getNotesForTask(
            @Query("workId") int id,
            @Query("limit") int limit,
            @Query("offset") int offset);

    /**
     * The reply is parsed as a list of NoteItemDAO.
     */
    @GET("api/v1/note/section/list")
    Call<ArrayList<NoteItemDAO>> getNotesForSection(
            @Query("section_id") int sectionId,
            @Query("task_id") int taskId);

    /**
     * The reply is parsed as a list of NoteItemDAO.
     */
    @GET("api/v1/note/sub/section/list")
    Call<ArrayList<NoteItemDAO>> getNotesForSubSection(
            @Query("sub_section_id") int subSectionId,
            @Query("section_id") int sectionId);

    /**
     * The counterpart that posts a note for the section and task queried by getNotesForSection.
     */
    @Multipart
    @POST("api/v1/note/section")
    Call<NoteItemDAO> sendNoteSection(
            @Part("section_id") int section_id,
            @Part("task_id") int task_id,
            @Part("text") String text);

    /**
     * The counterpart that posts a note for the ids queried by getNotesForSubSection.
     */
    @Multipart
    @POST("api/v1/note/sub/section")
    Call<NoteItemDAO> sendNoteSubSection(
            @Part("section_id") int section_id,
            @Part("sub_section_id") int sub_section_id,
            @Part("text") String text);

    /**
     * Dates go out as the caller's strings, and a null one is omitted from the query.
     */
    @GET("api/v1/task/user/list/date")
    Call<ArrayList<TaskDAO>> getTasksList(
            @Query("start_date") String startDate,
            @Query("end_date") String endDate);

    /**
     * All three ids and the amount are ints, so every part is always sent.
     */
    @Multipart
    @POST("api/v1/bidtaskamount")
    Call<BidDAO> bidAmount(@Part("bid_id") int bidId,
                           @Part("task_id") int taskId,
                           @Part("amount") int amount);


    /**
     * Both values are ints, so both parts are always sent.
     */
    @Multipart
    @POST("api/v1/bids")
    Call<BidDAO> createBid(@Part("broadcast_id") int id,
                           @Part("preferred_time_id") int timeId);

    /**
     * start and end are sent as the caller's strings, and a null one omits that part.
     */
    @Multipart
    @POST("api/v1/broadcast/add/preferred/time")
    Call<PreferredTimeDAO> addPreferredTime(@Part("broadcast_id") int id,
                                            @Part("start") String start,
                                            @Part("end") String end,
                                            @Part("user_id") int userId);
    /**
     * Doubles are written with String.valueOf, so 51.5 becomes 51.5 in the form. A null
     * gps_location_id leaves that field out.
     */
    @FormUrlEncoded
    @PUT("api/v1/gps/update/user/location")
    Call<ResponseBody> updateUserLocation(@Field("latitude") double latitude,
                                          @Field("longitude") double longitude,
                                          @Field("gps_location_id") String gps_location_id,
                                          @Field("user_id") int user_id);
}
