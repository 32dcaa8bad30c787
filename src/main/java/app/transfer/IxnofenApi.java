/*
 * Declares the Retrofit HTTP calls the transfer code uses against the remote file service. Most
 * calls send form-encoded fields to doupload.php, relative to the client's base URL, and the
 * integer task field picks the operation on that one endpoint. The calls marked @POST("") instead
 * take an absolute address through @Url. The upload call sends a caller-built body to html5up.php.
 * Every method only builds a Call, so nothing goes over the network until the caller executes or
 * enqueues it, and the converter set on the Retrofit instance turns replies into the typed
 * response classes.
 */
package app.transfer;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import cc.peldenor.ixnofen.data.ixnofen.IxnofenAnalyzingFileResponse;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenDownloadUrlResponse;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFileResponse;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFolderResponse;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenSimpleResponse;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUploadResponse;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrlResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IxnofenApi {

    @FormUrlEncoded
    @POST("")
    Call<ResponseBody> postFormAction(@Url String url, @Field("action") String action, @Field("task") String task, @Field("formhash") String formhash);

    @FormUrlEncoded
    @POST("")
    Call<ResponseBody> postFormFields(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * The caller supplies the task code that selects folder creation. The interface only names the
     * fields and checks no value.
     */
    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenSimpleResponse> createFolder(@Field("task") int task, @Field("parent_id") long parentId, @Field("folder_name") String folderName, @Field("folder_description") String folderDescription);

    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenSimpleResponse> moveFile(@Field("task") int task, @Field("file_id") long fileId, @Field("folder_id") long folderId);

    /**
     * Sends nothing but the task field, so the server has to find the account from the client's
     * session or headers.
     */
    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenFolderResponse> listFolders(@Field("task") int task);

    /**
     * These fixed headers are added to this request only, on top of whatever the client already
     * sends. The target address and all form fields come from the caller.
     */
    @FormUrlEncoded
    @Headers({"User-Agent: Mozilla/5.0 (Linux; Android 13; 22041211AC Build/TP1A.220624.014) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/104.0.5112.97 Mobile Safari/537.36", "Accept: application/json, text/javascript, */*", "Accept-Language: zh-CN,zh;q\\u003d0.9,en-US;q\\u003d0.8,en;q\\u003d0.7"})
    @POST("")
    Call<IxnofenAnalyzingFileResponse> analyzeFile(@Url String url, @FieldMap Map<String, String> fields);

    @POST("doupload.php")
    @FormUrlEncoded
    Call<IxnofenUrlResponse> getFileUrl(@Field("task") int task, @Field("file_id") long fileId);

    @POST("doupload.php")
    @FormUrlEncoded
    Call<IxnofenSimpleResponse> setFolderDisplay(@Field("task") int task, @Field("folder_id") long folderId, @Field("shows") int shows, @Field("shownames") String shownames);

    @POST("doupload.php")
    @FormUrlEncoded
    Call<IxnofenSimpleResponse> deleteFile(@Field("task") int task, @Field("file_id") long fileId);

    @POST("doupload.php")
    @FormUrlEncoded
    Call<IxnofenSimpleResponse> updateFolder(@Field("task") int task, @Field("folder_id") long folderId, @Field("folder_name") String folderName, @Field("folder_description") String folderDescription);

    @POST("doupload.php")
    @FormUrlEncoded
    Call<IxnofenUrlResponse> getFolderUrl(@Field("task") int task, @Field("folder_id") long folderId);

    /**
     * uid goes into the URL query string while the other values go in the form body. pg carries
     * the page number.
     */
    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenFileResponse> listFiles(@Query("uid") int uid, @Field("task") int task, @Field("folder_id") long folderId, @Field("pg") int page);

    /**
     * Nothing sets task here, so the map must carry it along with the other fields doupload.php
     * needs.
     */
    @POST("doupload.php")
    @FormUrlEncoded
    Call<IxnofenSimpleResponse> submitFields(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenSimpleResponse> setFileDisplay(@Field("task") int task, @Field("file_id") long fileId, @Field("shows") int shows, @Field("shownames") String shownames);

    /**
     * Sends a file_id field, not folder_id, alongside the task code.
     */
    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenSimpleResponse> folderAction(@Field("task") int task, @Field("file_id") long fileId);

    @FormUrlEncoded
    @POST("doupload.php")
    Call<IxnofenSimpleResponse> setFileDescription(@Field("task") int task, @Field("file_id") long fileId, @Field("desc") String desc);

    /**
     * The Referer is set per call from the argument, while the User-Agent is fixed. The action,
     * sign, signs and p values are posted as given to the absolute address in url.
     */
    @FormUrlEncoded
    @Headers({"User-Agent: Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/106.0.0.0"})
    @POST("")
    Call<IxnofenDownloadUrlResponse> getDownloadUrl(@Url String url, @Header("Referer") String referer, @Field("action") String action, @Field("sign") String sign, @Field("signs") String signs, @Field("p") String p);

    @Headers({"User-Agent: Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/106.0.0.0"})
    @POST("html5up.php")
    Call<IxnofenUploadResponse> uploadFile(@Body RequestBody requestBody);
}
