/*
 * Builds the inner body of a request. Each constructor pairs an Authentication with one
 * operation's payload and leaves every other section null. With Gson's default settings null
 * fields are left out, so a serialized instance carries Authentication plus the single key that
 * names the operation, such as BeneficiaryAdd or IMPSStatus. The getters only read stored sections
 * back, no setters are declared, and RequestApi can carry an instance under its RequestInput key.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beltabex.fragment.Paymentdetails;
import com.lanbefen.apnapaisaonline.model.BalanceRequest;

public class RequestInput {

    /**
     * Every constructor takes this as its first argument and stores it, so it sits next to
     * whichever payload is set.
     */
    @Expose
    @SerializedName("Authentication")
    Authentication authentication;
    /**
     * remitter is a type named in lower case, and the field shares its name; the JSON key is the
     * annotation string, so changing that string changes the body sent.
     */
    @Expose
    @SerializedName("remitter")
    remitter remitter;
    @Expose
    @SerializedName("RemitterRegistration")
    RemitterRegistration remitterRegistration;
    @Expose
    @SerializedName("BeneficiaryAdd")
    BeneficiaryAdd beneficiaryAdd;
    @Expose
    @SerializedName("verifyBeneficiatyAndroid")
    VerifyBeneficiary verifyBeneficiary;
    @Expose
    @SerializedName("confirmVerificationAndroid")
    ConfirmVerificationAndroid confirmVerificationAndroid;
    @Expose
    @SerializedName("resendOTP")
    ResendOTP resendOTP;
    @Expose
    @SerializedName("MoneyTransfer")
    MoneyTransfer moneyTransfer;
    @Expose
    @SerializedName("BeneficiaryView")
    BeneficiaryView beneficiaryView;
    @Expose
    @SerializedName("fetchbank")
    Fetchbank fetchbank;
    @Expose
    @SerializedName("ImpsReport")
    ImpsReport impsReport;
    @SerializedName("RecipientVerification")
    RecipientVerification recipientVerification;
    @SerializedName("RemitterVerification")
    RemitterVerification remitterVerification;
    /**
     * Paymentdetails is imported from the fragment package rather than from this bean package.
     */
    @SerializedName("Paymentdetails")
    Paymentdetails paymentdetails;
    /**
     * These three are private with no setter, so only their constructors can fill them. The
     * package-private fields above can also be set directly by classes in com.beltabex.bean.
     */
    @SerializedName("IMPSStatus")
    private IMPSStatus impsStatus;
    @SerializedName("IMPSRefundOTP")
    private IMPSRefundOTP impsRefundOTP;
    @SerializedName("IMPSRefund")
    private IMPSRefund impsRefund;
    /**
     * BalanceRequest is imported from a model package outside this one and is set only through the
     * last constructor.
     */
    @Expose
    @SerializedName("BalanceRequest")
    BalanceRequest balanceRequest;

    /**
     * Every constructor follows one pattern: it stores authentication, then the one payload. The
     * static type of the second argument picks which constructor runs at compile time. A bare null
     * literal matches several of them, so it needs a cast to choose one.
     */
    public RequestInput(Authentication authentication, IMPSRefundOTP impsRefundOTP) {
        this.authentication = authentication;
        this.impsRefundOTP = impsRefundOTP;
    }

    public RequestInput(Authentication authentication, IMPSStatus impsStatus) {
        this.authentication = authentication;
        this.impsStatus = impsStatus;
    }

    /**
     * The fully qualified name resolves to the same IMPSRefund class that the field uses.
     */
    public RequestInput(Authentication authentication,
            com.beltabex.bean.IMPSRefund impsRefund) {
        this.authentication = authentication;
        this.impsRefund = impsRefund;
    }

    public RequestInput(Authentication authentication, ResendOTP resendOTP) {

        this.authentication = authentication;
        this.resendOTP = resendOTP;
    }

    /**
     * Like every getter here, this returns null unless the matching constructor ran or a class in
     * this package assigned the field directly.
     */
    public ResendOTP getResendOTP() {
        return resendOTP;
    }

    public Paymentdetails getPaymentdetails() {
        return paymentdetails;
    }

    public RequestInput(Authentication authentication, Paymentdetails paymentdetails) {
        this.authentication = authentication;
        this.paymentdetails = paymentdetails;
    }

    public RequestInput(Authentication authentication,
            RecipientVerification recipientVerification) {
        this.authentication = authentication;
        this.recipientVerification = recipientVerification;
    }

    public RequestInput(Authentication authentication, RemitterVerification remitterVerification) {
        this.authentication = authentication;
        this.remitterVerification = remitterVerification;
    }

    public RemitterVerification getRemitterVerification() {
        return remitterVerification;
    }

    public RecipientVerification getRecipientVerification() {
        return recipientVerification;
    }

    public ImpsReport getImpsReport() {
        return impsReport;
    }

    public RequestInput(Authentication authentication, ImpsReport impsReport) {
        this.authentication = authentication;
        this.impsReport = impsReport;
    }

    public RequestInput(Authentication authentication, Fetchbank fetchbank) {
        this.authentication = authentication;
        this.fetchbank = fetchbank;
    }

    public Fetchbank getFetchbank() {
        return fetchbank;
    }

    public BeneficiaryView getBeneficiaryView() {
        return beneficiaryView;
    }

    public RequestInput(Authentication authentication, BeneficiaryView beneficiaryView) {
        this.authentication = authentication;
        this.beneficiaryView = beneficiaryView;
    }

    public MoneyTransfer getMoneyTransfer() {
        return moneyTransfer;
    }

    public RequestInput(Authentication authentication,
            ConfirmVerificationAndroid confirmVerificationAndroid) {
        this.authentication = authentication;
        this.confirmVerificationAndroid = confirmVerificationAndroid;
    }

    public ConfirmVerificationAndroid getConfirmVerificationAndroid() {
        return confirmVerificationAndroid;
    }

    /**
     * Reads the same resendOTP field as getResendOTP above.
     */
    public ResendOTP getresendOTP() {
        return resendOTP;
    }

    public RequestInput(Authentication authentication, VerifyBeneficiary verifyBeneficiary) {
        this.authentication = authentication;
        this.verifyBeneficiary = verifyBeneficiary;
    }

    public VerifyBeneficiary getVerifyBeneficiary() {
        return verifyBeneficiary;
    }

    public RemitterRegistration getRemitterRegistration() {
        return remitterRegistration;
    }

    public RequestInput(Authentication authentication,
            RemitterRegistration remitterRegistration) {
        this.authentication = authentication;
        this.remitterRegistration = remitterRegistration;
    }

    public BeneficiaryAdd getBeneficiaryAdd() {
        return beneficiaryAdd;
    }

    public RequestInput(Authentication authentication, BeneficiaryAdd beneficiaryAdd) {
        this.authentication = authentication;
        this.beneficiaryAdd = beneficiaryAdd;
    }

    public RequestInput(Authentication authentication, remitter remitter) {
        this.authentication = authentication;
        this.remitter = remitter;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public remitter getRemitter() {
        return remitter;
    }

    public RequestInput(Authentication authentication, MoneyTransfer moneyTransfer) {
        this.authentication = authentication;
        this.moneyTransfer = moneyTransfer;
    }

    /**
     * No getter is declared for balanceRequest, so this constructor is its only way in from
     * outside the package.
     */
    public RequestInput(Authentication authentication, BalanceRequest balanceRequest) {
        this.authentication = authentication;
        this.balanceRequest = balanceRequest;
    }
}
