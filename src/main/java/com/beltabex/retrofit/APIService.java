package com.beltabex.retrofit;

import com.beltabex.bean.LanguageBean;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.ResponceOutput;
import com.lanbefen.apnapaisaonline.model.BalanceRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

// APIService contains the various API calls to the server
public interface APIService {

   //Translate text into desired language
    @GET("translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String contentType, @QueryMap Map<String, String> languagebean);

    //Get a list of supported languages
    @GET("getLangs")
    Call<LanguageBean> getLangaugeList(@Header("Content-Type") String contentType, @QueryMap Map<String, String> languagebean);

    //API call to check the existense of the remitter
    @POST("checkRemitter")
    Call<ResponceOutput> checkRemitter(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to register remitter
    @POST("remitterRegister")
    Call<ResponceOutput> remitterRegister(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to verify the recipient
    @POST("RecipientVerification")
    Call<ResponceOutput> recipientVerification(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to resent OTP for Remitter verification
    @POST("resendOTP")
    Call<ResponceOutput> resendOTP(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to verify the submitted OTP
    @POST("submitRemitterVerification")
    Call<ResponceOutput> submitRemitterVerification(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to add a beneficiary
    @POST("AddBeneficiary")
    Call<ResponceOutput> addBeneficiary(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to list the beneficiaries
    @POST("doopmeViewBeneficiary")
    Call<ResponceOutput> doopmeViewBeneficiary(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to transfer payment to beneficiary
    @POST("sendMoney")
    Call<ResponceOutput> sendMoney(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to check payment status
    @POST("IMPSStatus")
    Call<ResponceOutput> checkDMRStatus(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to get the IMPS report
    @POST("getImpsReportAndroid")
    Call<ResponceOutput> getImpsReportAndroid(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to fetch the list of banks
    @POST("fetchbank")
    Call<ResponceOutput> fetchbank(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to get the OTP for refunding payment to Remitter
    @POST("IMPSRefundOTP")
    Call<ResponceOutput> checkIMPSRefundOtp(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to verify OTP and refund payment
    @POST("IMPSRefund")
    Call<ResponceOutput> refundImps(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to get payment details
    @POST("Paymentdetails")
    Call<ResponceOutput> paymentdetails(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);

    //API call to ask for a wallet top-up
    @POST("requestBalance")
    Call<BalanceRequest> requestBalance(@Header("Content-Type") String contentType, @Body RequestApi checkRequestbean);
}
