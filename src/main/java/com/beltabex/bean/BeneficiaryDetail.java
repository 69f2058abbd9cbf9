/*
 * Holds one beneficiary's id, bank, account number, IFSC, names and contact. Each value is set
 * once in the constructor and is only read through getters afterwards.
 */
package com.beltabex.bean;

/**
 * The beneficiary a PaymentDialog summarises.
 */
public class BeneficiaryDetail {

    private int beneficiaryID;
    private String bankName;
    private String accountNumber;
    private String ifscCode;
    private String beneficiaryName;
    private String contactNumber;
    private String acountName;

    /**
     * Six String arguments come in a row and nothing checks them, so callers must keep this exact
     * order. For example, swapping contactNumber and acountName passes without error.
     */
    public BeneficiaryDetail(int beneficiaryID, String bankName, String accountNumber, String ifscCode,
                             String beneficiaryName, String contactNumber, String acountName) {
        this.beneficiaryID = beneficiaryID;
        this.bankName = bankName;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.beneficiaryName = beneficiaryName;
        this.contactNumber = contactNumber;
        this.acountName = acountName;
    }

    public int getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAcountName() {
        return acountName;
    }
}
