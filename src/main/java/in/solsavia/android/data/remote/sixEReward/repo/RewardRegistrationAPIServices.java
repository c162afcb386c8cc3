/*
 * Builds request bodies for the loyalty endpoints and sends them through a Retrofit client. It
 * covers accrual and pending retro-claim listings, paged redemption listings, registration of
 * personal details, and raising or marking retro claims. Each method fills a map or request
 * object, posts it to a fixed relative path, and returns a Single that runs on the io scheduler
 * and emits on the Android main thread. The constructor and the methods are package-private, so
 * callers must sit in the same package.
 */
package in.solsavia.android.data.remote.sixEReward.repo;

import time.Clock;

import util.StringResources;
import util.DateUtils;

import android.content.Context;

import in.solsavia.android.data.local.rewards.rewardRegistrationModel.RewardRegistrationModel;
import in.solsavia.android.data.remote.retro.RaiseRetroClaimRequest;
import in.solsavia.android.data.remote.retro.RetroClaimResponse;
import in.solsavia.android.data.remote.sixEReward.model.rewardRegistration.LoyaltyRegistrationRequest;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionTransactionDataModel;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.TransactionDataModel;

import java.util.HashMap;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

public class RewardRegistrationAPIServices {

    private IRewardRegistrationAPI apiClient;
    private Context mContext;

    /**
     * Creates the Retrofit implementation once and keeps the context.
     */
    RewardRegistrationAPIServices(Retrofit retrofit, Context context)
    {
        this.apiClient = retrofit.create(IRewardRegistrationAPI.class);
        mContext = context;
    }

    /**
     * Lists accrual transactions of the given type, in any status, from twelve months ago up to
     * now.
     */
    Single<Response<TransactionDataModel>> postRewardTransaction(String type)
    {
        HashMap<String, String> hashMapPostData = new HashMap<>();
        hashMapPostData.put("Type", type);
        hashMapPostData.put("Status", "ALL");
        // The start date is twelve months back through addMonths(-12), and the end date formats
        // the current Clock time, so each call covers a rolling year ending at the moment of the
        // call.
        hashMapPostData.put("StartDate", ""+ DateUtils.format(DateUtils.addMonths(-12)));
        hashMapPostData.put("EndDate", DateUtils.format(Clock.now().toString()));

        Single<Response<TransactionDataModel>> responseReactiveResult = this.apiClient
                .postRewardTransaction("indigo/loyalty/AccrualsWrapper", hashMapPostData);
        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses the accrual endpoint, filtered to FLIGHT transactions with status
     * RETRO_CLAIM_PENDING. The start date is fixed and the end date is sent as an empty string.
     */
    Single<Response<TransactionDataModel>> getRetroClaimsPendingList()
    {
        String type = "FLIGHT";
        HashMap<String, String> hashMapPostData = new HashMap<>();
        hashMapPostData.put("Type", type);
        hashMapPostData.put("Status", "RETRO_CLAIM_PENDING");
        hashMapPostData.put("StartDate", "2019-01-01");
        hashMapPostData.put("EndDate", "");

        Single<Response<TransactionDataModel>> responseReactiveResult = this.apiClient
                .postRewardTransaction("indigo/loyalty/AccrualsWrapper", hashMapPostData);
        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Page number and page size are passed through as strings unchanged. txnType is fixed to 2,
     * and both transaction dates are sent as empty strings.
     */
    Single<Response<RedemptionTransactionDataModel>> getRewardRedemptionTransactionsList(String pageNumber, String pageSize)
    {
        HashMap<String, String> hashMapPostData = new HashMap<>();
        hashMapPostData.put("txnType", "2");
        hashMapPostData.put("pageNumber", pageNumber);
        hashMapPostData.put("txnEndDate", "");
        hashMapPostData.put("txnStartDate", "");
        hashMapPostData.put("pageSize", pageSize);

        Single<Response<RedemptionTransactionDataModel>> responseReactiveResult = this.apiClient
                .postRewardRedemptionTransaction("indigo/loyalty/GetCustomerTransactionList", hashMapPostData);
        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<Response<LoyaltyRegistrationRequest>> postPersonalDetails(RewardRegistrationModel rewardRegistrationModel)
    {

        String title;
        // Matches the title case-insensitively against localized strings: mrTitle gives Mr,
        // mrsTitle gives Mrs, and anything else, including an unrecognized title, gives Ms.
        // getUserTitle must not return null, or this line throws.
        if (rewardRegistrationModel.getUserTitle().equalsIgnoreCase(StringResources.getString("mrTitle")))
            title ="Mr";
        else if (rewardRegistrationModel.getUserTitle().equalsIgnoreCase(StringResources.getString("mrsTitle")))
            title = "Mrs";
        else
            title ="Ms";

        // Both extra address lines repeat the office permanent address.
        String addressLine2 = rewardRegistrationModel.getOfficePermanentAddress();
        String addressLine3=rewardRegistrationModel.getOfficePermanentAddress();

        // Many keys share one source field. The present address fills AddressLine1 and all three
        // CurrentAddress lines. The permanent address fills all three PermanentAddress lines. The
        // office permanent address fills all three Office lines and all three Communication lines.
        HashMap<String, Object> hashMapPostData = new HashMap<>();

        hashMapPostData.put("AddressLine3",addressLine3);
        hashMapPostData.put("PermanentAddressLine1", rewardRegistrationModel.getPermanentAddress());
        hashMapPostData.put("CurrentAddressLine3", rewardRegistrationModel.getPresentAddress());
        hashMapPostData.put("FirstName", rewardRegistrationModel.getFirstName());
        hashMapPostData.put("LastName", rewardRegistrationModel.getLastName());
        hashMapPostData.put("CurrentPinCode", rewardRegistrationModel.getPresentPinCode());
        // The office city and office pin code are each sent twice, also filling CommunicationCity
        // and CommunicationPinCode.
        hashMapPostData.put("OfficeCity", rewardRegistrationModel.getOfficeCity());
        hashMapPostData.put("Occupation", rewardRegistrationModel.getOfficeOccupationDetails());
        hashMapPostData.put("ResidenceType", rewardRegistrationModel.getResidenceType());
        hashMapPostData.put("OfficeAddressLine3", rewardRegistrationModel.getOfficePermanentAddress());
        hashMapPostData.put("CurrentAddressLine2", rewardRegistrationModel.getPresentAddress());
        hashMapPostData.put("PermanentCity", rewardRegistrationModel.getPermanentCity());
        hashMapPostData.put("OfficePinCode", rewardRegistrationModel.getOfficePinCode());
        // Concatenating with an empty string sends the flag as text: true becomes "true", and a
        // null value becomes "null".
        hashMapPostData.put("IsExistingHDFCMember", "" + rewardRegistrationModel.getExistingHDFCMember());
        hashMapPostData.put("CurrentAddressLine1", rewardRegistrationModel.getPresentAddress());
        hashMapPostData.put("OfficialEmailAddress", rewardRegistrationModel.getOfficeEmailId());
        hashMapPostData.put("PermanentPinCode", rewardRegistrationModel.getPermanentPinCode());
        hashMapPostData.put("AddressLine1", rewardRegistrationModel.getPresentAddress());
        hashMapPostData.put("AddressLine2",addressLine2);
        hashMapPostData.put("City", rewardRegistrationModel.getCity());
        hashMapPostData.put("CommunicationPinCode", rewardRegistrationModel.getOfficePinCode());
        hashMapPostData.put("PermanentAddressLine3", rewardRegistrationModel.getPermanentAddress());
        hashMapPostData.put("EnableInternationalUsage", "" + rewardRegistrationModel.getEnableInternationalUsage());
        hashMapPostData.put("OfficeAddressLine2", rewardRegistrationModel.getOfficePermanentAddress());
        hashMapPostData.put("CompanyName", rewardRegistrationModel.getOfficeComapnyName());
        hashMapPostData.put("EmailAddress", rewardRegistrationModel.getEmailId());
        // The annual ITR value goes under three keys: MonthlySalary, MonthlyGrossIncome and
        // AnnualITR.
        hashMapPostData.put("MonthlySalary", rewardRegistrationModel.getOfficeAnualItr());
        hashMapPostData.put("Nationality", rewardRegistrationModel.getNationality());
        // Sent uppercased, so for example Mrs becomes MRS.
        hashMapPostData.put("Title", title.toUpperCase());
        hashMapPostData.put("CommunicationAddressLine2", rewardRegistrationModel.getOfficePermanentAddress());
        hashMapPostData.put("PANCardNumber", rewardRegistrationModel.getPanCardNumber());
        hashMapPostData.put("PermanentAddressLine2", rewardRegistrationModel.getPermanentAddress());
        // Reads the dateofBirth field directly instead of through a getter, then formats it with
        // DateUtils.formatDate.
        hashMapPostData.put("DateOfBirth", DateUtils.formatDate(rewardRegistrationModel.dateofBirth));
        hashMapPostData.put("MonthlyGrossIncome", rewardRegistrationModel.getOfficeAnualItr());
        hashMapPostData.put("CommunicationAddressLine1", rewardRegistrationModel.getOfficePermanentAddress());
        hashMapPostData.put("CurrentCity", rewardRegistrationModel.getPresentCity());
        hashMapPostData.put("CommunicationCity", rewardRegistrationModel.getOfficeCity());
        hashMapPostData.put("NameOnCard", rewardRegistrationModel.getNameOfCard());
        hashMapPostData.put("Designation", rewardRegistrationModel.getOfficeDesination());
        hashMapPostData.put("PinCode", rewardRegistrationModel.getPinCode());
        hashMapPostData.put("OfficeAddressLine1", rewardRegistrationModel.getOfficePermanentAddress());
        hashMapPostData.put("CardType", rewardRegistrationModel.getCardType());
        hashMapPostData.put("PrefferedAddress", rewardRegistrationModel.getPreferedAddress());
        hashMapPostData.put("AnnualITR", rewardRegistrationModel.getOfficeAnualItr());
        hashMapPostData.put("CommunicationAddressLine3", rewardRegistrationModel.getOfficePermanentAddress());

        Single<Response<LoyaltyRegistrationRequest>> responseReactiveResult = this.apiClient
                .postPersonalDetails("indigo/loyalty/register", hashMapPostData);
        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps the free-text query as the description of a request with the fixed category 1, then
     * posts it to the createService path.
     */
    Single<Response<RetroClaimResponse>> postRaiseRetroClaimRequest(String query)
    {

        RaiseRetroClaimRequest raiseRetroClaim = new RaiseRetroClaimRequest();
        raiseRetroClaim.setSreDescription(query);
        raiseRetroClaim.setSreCategory(1);

        Single<Response<RetroClaimResponse>> responseReactiveResult = this.apiClient
                .postRaiseRetroClaimRequest("indigo/loyalty/retro/createService", raiseRetroClaim);
        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks a claim by sending the given PNR string as accReference in a one-entry map.
     */
    Single<Response<RetroClaimResponse>> postRetroClaim(String pnrNumber)
    {
        HashMap<String, String> hashMapPostData = new HashMap<>();
        hashMapPostData.put("accReference", pnrNumber);

        Single<Response<RetroClaimResponse>> responseReactiveResult = this.apiClient
                .postRetroClaim("indigo/loyalty/retro/markClaim", hashMapPostData);
        return responseReactiveResult
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
