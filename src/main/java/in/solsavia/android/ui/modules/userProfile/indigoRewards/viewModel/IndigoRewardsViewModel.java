/*
 * Loads reward accrual records, or pages of redemption transactions, through
 * RewardRegistrationRequestManger and keeps the raw responses. From them it rebuilds the flat row
 * lists and the per-month totals that the screen shows. Each success path ends in preparedData or
 * prepareRedemptionData, which fill transactionList or redemptionTransactionList and
 * spendCategoryItems, post 6 or 7 to the empty-state LiveData and fire property-change
 * notifications. Static helpers take a view plus this model: one draws the monthly totals as a bar
 * chart, two install or refresh list adapters with date section headers, and one turns scrolling
 * to the bottom into the next redemption page request, gated by pageNumber and count.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.viewModel;

import util.AppConfig;

import utils.CollectionUtils;
import util.DateUtils;
import util.StringUtils;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import livedata.SafeMutableLiveData;

import in.solsavia.android.R;
import in.solsavia.android.data.remote.sixEReward.repo.RewardRegistrationRequestManger;
import in.solsavia.android.ui.base.BaseViewModel;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.adapter.RewardRedemptionAdapter;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.adapter.RewardTransactionsAdapter;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.AccuralDatum;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.IndigoRewardPointTransaction;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionData;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RedemptionTransactionDataModel;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.RewardData;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.SpendCategoryItem;
import in.solsavia.android.ui.modules.userProfile.indigoRewards.dao.TransactionDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import decoration.SectionItemDecoration;

import imaging.TransformUtils;

public class IndigoRewardsViewModel extends BaseViewModel {
    private String selectedTab;
    /**
     * Last redemption page requested through the scroll listener, which pre-increments it before
     * each request. A failed request for page n > 1 sets it back to n - 1.
     */
    public int pageNumber = 1;
    /**
     * Counts redemption pages that came back with rows. The scroll listener requests a new page
     * only when this equals pageNumber, so extra bottom-of-scroll events while a page is pending
     * are ignored. For example, after page 1 loads both are 1; scrolling sets pageNumber to 2 and
     * requests page 2, and further scrolls do nothing until count reaches 2.
     */
    public AtomicInteger count = new AtomicInteger();

    public IndigoRewardsViewModel(Application application) {
        super(application);
    }

    /**
     * Accrual records that pass the filter in preparedData, rebuilt from
     * indigoRewardPointTransactionsList on each pass.
     */
    private List<RewardData> transactionList = new ArrayList<>();
    private List<RewardData> indigoRewardPointTransactionsList = new ArrayList<>();
    /**
     * Empty-state signal: 6 is posted when there is nothing to list, and 7 when rows exist.
     */
    private SafeMutableLiveData<Integer> emptySafeMutableLiveData = new SafeMutableLiveData<>();
    /**
     * One response object per redemption page loaded, in load order; prepareRedemptionData
     * rebuilds every derived list from it.
     */
    private List<IndigoRewardPointTransaction> redemptionTransactionsList = new ArrayList<>();
    private List<RedemptionData> redemptionTransactionList = new ArrayList<>();
    /**
     * Set true by the redemption path and false by postRewardTransaction; the scroll listener only
     * paginates while it is true.
     */
    private boolean isRedemptionApiCalled = false;

    private List<SpendCategoryItem> dailySpendItems = new ArrayList<>();
    /**
     * Monthly totals under construction; setDailySpendItems publishes this same list object rather
     * than a copy made here.
     */
    private List<SpendCategoryItem> spendCategoryItems = new ArrayList<>();


    public List<SpendCategoryItem> getDailySpendItems() {
        return dailySpendItems;
    }

    public boolean isFeaturedPartnerTabSelected()
    {
        return StringUtils.isEqual(getSelectedTab(), "FEATURE_PARTNER");
    }

    public void setDailySpendItems(List<SpendCategoryItem> dailySpendItems) {
        this.dailySpendItems = dailySpendItems;
        // Views bound to property 180 re-read getDailySpendItems. The empty paths pass null here
        // to clear the chart data.
        notifyPropertyChanged(180);
    }

    /**
     * This method is used to fetch reward transaction details using id
     * @param loader
     * @param id
     */
    public void postRewardTransaction(boolean loader, String id)
    {
        // Switches to accrual mode, which turns pagination off. It also clears the accrual lists
        // and monthly totals before the request, so nothing from an earlier load is merged with
        // the new response.
        isRedemptionApiCalled = false;
        transactionList.clear();
        indigoRewardPointTransactionsList.clear();
        spendCategoryItems.clear();
        execute(loader,true, RewardRegistrationRequestManger.getInstance().postRewardTransaction(id), response ->
        {

            // Only a response with at least one accrual record is stored and prepared. Otherwise,
            // if no kept records exist, state 6 is posted and the totals are set to null.
            if(response.getData() != null && !CollectionUtils.isEmpty(response.getData().getAccuralData()))
            {
                indigoRewardPointTransactionsList.add(response.getData());
                preparedData(indigoRewardPointTransactionsList);
            }
            else if(CollectionUtils.isEmpty(transactionList))
            {
                getEmptySafeMutableLiveData().setValue(6);
                setDailySpendItems(null);
            }
        }, error -> {
            // Failures are only logged, and the lists stay cleared.
            Log.d("error", "postRewardTransaction->"+error.getMessage());
        });
    }

    /**
     * This method is used to fetch a page of reward redemption transactions
     * @param loader
     * @param pageNumber
     */
    public void rewardRedemptionTransaction(boolean loader, int pageNumber)
    {
        // Marks redemption mode so the scroll listener may request later pages. Page 1 starts a
        // fresh load and drops earlier pages and totals; later pages keep them and append.
        isRedemptionApiCalled = true;
        if(pageNumber == 1)
        {
            redemptionTransactionsList.clear();
            spendCategoryItems.clear();
        }

        // Pages are requested ten rows at a time, with the page number and page size sent as
        // strings.
        execute(loader,true, RewardRegistrationRequestManger.getInstance().getRewardsRedemptionsList(pageNumber+"", "10"), response ->
        {

            if(response.getIndigoRewardPointTransaction() != null){
                // Integer.parseInt throws NumberFormatException if either total is null or not a
                // whole number.
                int totalpages = Integer.parseInt(response.getIndigoRewardPointTransaction().getTotalpages());
                int totalelements = Integer.parseInt(response.getIndigoRewardPointTransaction().getTotalelements());
                if(CollectionUtils.isEmpty(response.getIndigoRewardPointTransaction().getData()))
                {
                    // The response has no rows. If nothing is loaded yet and both totals are zero,
                    // there are no redemptions at all (state 6, totals cleared). Otherwise, for
                    // example when a page past the end is requested after earlier pages loaded,
                    // the existing list stays and state 7 is posted.
                    if(CollectionUtils.isEmpty(redemptionTransactionsList) && totalelements == 0 && totalpages == 0)
                    {
                        getEmptySafeMutableLiveData().setValue(6);
                        setDailySpendItems(null);
                    }
                    else
                    {
                        getEmptySafeMutableLiveData().setValue(7);
                    }

                }
                else
                {
                    // Appends this page, rebuilds all derived lists from every page loaded so far,
                    // then counts the page as loaded so the scroll listener may ask for the next
                    // one.
                    redemptionTransactionsList.add(response.getIndigoRewardPointTransaction());
                    prepareRedemptionData(redemptionTransactionsList);
                    if (pageNumber >= 1) {
                        count.getAndIncrement();
                    }
                }
            }
        }, error -> {
            // Rolls pageNumber back so it again equals count, which lets the next scroll to the
            // bottom retry the same page. For example, a failed page 2 sets pageNumber to 1 while
            // count is 1.
            if (pageNumber > 1) {
                this.pageNumber = pageNumber - 1;
            }
            Log.d("error", "rewardRedemptionTransaction->"+error.getMessage());
        });
    }

    /**
     * This method is used to prepared list of redemption transaction
     * @param redemptionData
     */
    private void prepareRedemptionData(List<IndigoRewardPointTransaction> redemptionData)
    {
        // Everything is rebuilt from scratch on each call. transactionList is cleared as well, so
        // accrual rows don't stay alongside redemption rows.
        redemptionTransactionList.clear();
        transactionList.clear();
        spendCategoryItems.clear();

        // One map spans all pages, so a month's totals are combined into a single item in
        // spendCategoryItems.
        Map<String, Double> hashMap = DateUtils.createDateMap();
        for (IndigoRewardPointTransaction redemptionDataModel : redemptionData)
        {
            for (RedemptionData data: redemptionDataModel.getData())
            {
                Double amount;
                // Dates are read as year-month-… split on '-'. For example, "2019-09-12" gives
                // month "09" and year "2019", and the key becomes getMonthName("09") + "-19". A
                // date with no second part, or a year shorter than two characters, throws.
                String txnMonth = data.getTxnDate().split("-")[1];
                String txnYear = data.getTxnDate().split("-")[0];
                String formattedDate = DateUtils.getMonthName(txnMonth)+"-"+txnYear.substring(2);

                // Adds this row's reward quantity to its month's running total, or starts that
                // total at this quantity.
                if(hashMap.containsKey(formattedDate))
                {
                    amount = hashMap.get(formattedDate);
                    amount+=data.getTxnRewardQty();
                    hashMap.put(formattedDate, amount);
                }
                else
                {
                    hashMap.put(formattedDate, data.getTxnRewardQty());
                }
            }

            // Row order follows page load order, then the order within each page.
            redemptionTransactionList.addAll(redemptionDataModel.getData());
        }
        // Makes one chart item per map key, in the map's iteration order. Because the map spans
        // all pages, months repeated across pages become a single bar.
        for (String dateKey :hashMap.keySet())
        {
            spendCategoryItems.add(new SpendCategoryItem(dateKey,0, hashMap.get(dateKey)));
        }
        // The totals are published before the empty check, which then replaces them with null when
        // no rows exist.
        setDailySpendItems(spendCategoryItems);
        if(redemptionTransactionList.isEmpty())
        {
            getEmptySafeMutableLiveData().setValue(6);
            setDailySpendItems(null);
        }
        else
        {
            getEmptySafeMutableLiveData().setValue(7);
        }
        notifyPropertyChanged(732);
    }

    /**
     * This method is used to prepared list of spend transaction
     * @param transactionData
     */
    private void preparedData(List<RewardData> transactionData)
    {
        // Only transactionList is cleared here; postRewardTransaction clears spendCategoryItems
        // before the request.
        transactionList.clear();

        for (RewardData redemptionDataModel : transactionData)
        {
            // Skips a record that is null, has no accrual list, or whose first accrual entry has
            // an empty CATEGORY and a sale type other than "FLIGHT_BOOKING". Only the first entry
            // is checked, so it decides for the whole record. get(0) relies on the caller having
            // checked that the list is not empty.
            if(redemptionDataModel == null || redemptionDataModel.getAccuralData() == null || ( StringUtils.isEmpty(redemptionDataModel.getAccuralData().get(0).getSaleAttrs().getCATEGORY()) && ! StringUtils.isEqual(redemptionDataModel.getAccuralData().get(0).getSaleAttrs().getSalSaleType(),"FLIGHT_BOOKING")))
                continue;
            // A new map is made per record, so totals are per record, and each kept record appends
            // its own month items to spendCategoryItems.
            Map<String, Double> hashMap = DateUtils.createDateMap();
            for (AccuralDatum data: redemptionDataModel.getAccuralData())
            {
                Double amount;
                // Uses the same date parsing and month key as prepareRedemptionData, but sums
                // transaction amounts instead of reward quantities.
                String txnMonth = data.getTxnDate().split("-")[1];
                String txnYear = data.getTxnDate().split("-")[0];
                String formattedDate = DateUtils.getMonthName(txnMonth)+"-"+txnYear.substring(2);

                if(hashMap.containsKey(formattedDate))
                {
                    amount = hashMap.get(formattedDate);
                    amount+=data.getTransactionAmount();
                    hashMap.put(formattedDate, amount);
                }
                else
                {
                    hashMap.put(formattedDate, data.getTransactionAmount());
                }
            }

            for (String dateKey :hashMap.keySet())
            {
                spendCategoryItems.add(new SpendCategoryItem(dateKey,0, hashMap.get(dateKey)));
            }
            setDailySpendItems(spendCategoryItems);
            transactionList.add(redemptionDataModel);
        }
        // If every record was skipped, the empty state replaces any totals published in the loop.
        if(transactionList.isEmpty())
        {
            getEmptySafeMutableLiveData().setValue(6);
            setDailySpendItems(null);
        }
        else
        {
            getEmptySafeMutableLiveData().setValue(7);
        }
        notifyPropertyChanged(984);
    }

    public String getEmptyText()
    {
        // Picks one of two text keys, depending on whether AppConfig has the rewards dashboard
        // enabled.
        if(AppConfig.getConfig().isRewardsDashboardEnabled())
        {
            return "noTransactionV2";
        }
        else
        {
            return "dashboardComingSoon";
        }

    }

    public String getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    public boolean getIsDashboardEnabled()
    {
        return AppConfig.getConfig().isRewardsDashboardEnabled();
    }

    /**
     * This method is used to navigate to the booking page
     */
    public void goToBookingPage()
    {
        // Opens the home screen by class name, with openBookFlight set inside a Bundle under
        // "e_data". FLAG_ACTIVITY_NEW_TASK is required because the Application context is not an
        // Activity, and CLEAR_TASK removes the screens already in that task. Because the target is
        // a string, renaming that activity is not caught at compile time.
        Bundle data = new Bundle();
        data.putBoolean("openBookFlight", true);
        getApplication().startActivity(new android.content.Intent().setClassName(getApplication(), "in.solsavia.android.ui.modules.home.HomeActivity")
                .putExtra("e_data", data).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Static helper taking the chart's container and this model. It does nothing for an empty
     * list; otherwise it builds one half-width bar per item and shows at most eight bars at a
     * time, starting at the first, with dragging to reach the rest.
     */
    public static void setBarChartCardView(RelativeLayout layout, List<SpendCategoryItem> dailySpendItems, IndigoRewardsViewModel model)
    {
        if(CollectionUtils.isEmpty(dailySpendItems))
            return;

        BarChart chart = layout.findViewById(R.id.barchart);
        BarDataSet dataSet = new BarDataSet(generateBarData(dailySpendItems), "");
        BarData data = new BarData(dataSet);
        data.setDrawValues(true);
        data.setBarWidth(0.5f);
        chart.setData(data);
        chart.setVisibleXRangeMaximum(8);
        chart.moveViewToX(0f);
        chart.animateXY(200, 300);
        // The x-axis formatter reads the bar entries back from the chart's data, so it relies on
        // this data being set on the chart before the labels are drawn.
        model.setRenderedChartView(chart, dailySpendItems);
        chart.invalidate();
    }

    private static List<BarEntry> generateBarData(List<SpendCategoryItem> dailySpendItems) {
        List<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < dailySpendItems.size(); i++)
        {
            // The x position is the list index, and the item's title is stored as the entry's
            // data, which the axis formatter reads back as the label.
            BarEntry barEntry = new BarEntry(i, dailySpendItems.get(i).getSpendAmount(), dailySpendItems.get(i).getTitle());
            barEntries.add(barEntry);
        }
        return barEntries;
    }

    private void setRenderedChartView(BarChart chart, List<SpendCategoryItem> dailySpendItems) {
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDragEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(9);
        xAxis.setTextColor(ContextCompat.getColor(chart.getContext(), R.color.colorGreyishBrown));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1, with one label per item, keeps one label under each bar at its integer
        // position.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(dailySpendItems.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                BarData data = (BarData) chart.getData();
                // Maps an axis value to the entry at that index and shows its title with '-'
                // replaced by a space, so a title ending "-19" ends " 19". Positions past the last
                // entry get an empty label.
                if(value < ((BarDataSet) data.getDataSets().get(0)).getValues().size())
                    return ((String) ((BarDataSet) data.getDataSets().get(0)).getValues().get((int) value).getData()).replace("-", " ");
                else
                    return "";
            }
        });
    }

    /**
     * Static helper. On the first call with a non-empty list, it adds date section headers and
     * creates the adapter; later calls only pass the new list to the existing adapter. Nested
     * scrolling is off so the enclosing NestedScrollView does the scrolling.
     */
    public static void setListingAdapter(RecyclerView recyclerView, List<RewardData> transactionList, IndigoRewardsViewModel model)
    {
        if(CollectionUtils.isEmpty(transactionList))
            return;
        if(recyclerView.getAdapter() == null)
        {
            int dimen = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen._36dp);
            recyclerView.addItemDecoration(new SectionItemDecoration(dimen, false,
                    new SectionItemDecoration.SectionCallback()
                    {
                        @Override
                        public CharSequence getSectionHeader(int position)
                        {
                            if(CollectionUtils.isEmpty(transactionList))
                                return "";
                            // Headers and section breaks are read by adapter position from the
                            // accrual entries of the first record only. A header starts at
                            // position 0 and wherever the date differs from the previous entry's
                            // date, compared ignoring case.
                            return DateUtils.formatDate(transactionList.get(0).getAccuralData().get(position).getTxnDate());
                        }

                        @Override
                        public boolean isSection(int position)
                        {
                            if(CollectionUtils.isEmpty(transactionList))
                                return false;
                            return position == 0 || !transactionList.get(0).getAccuralData().get(position).getTxnDate().equalsIgnoreCase(transactionList.get(0).getAccuralData().get(position - 1).getTxnDate());
                        }
                    }));

            recyclerView.setAdapter(new RewardTransactionsAdapter(model, transactionList));
            recyclerView.setNestedScrollingEnabled(false);
        }
        else
            ((RewardTransactionsAdapter) recyclerView.getAdapter()).updateRedemptionDataList(transactionList, model);
    }

    public static void setListingAdapter(NestedScrollView recyclerView, IndigoRewardsViewModel model)
    {
        recyclerView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int PagerToScrollID, int toolBarHeight) {

                // Fires only at the exact bottom: the offset equals the child's height minus the
                // viewport height. It also requires redemption mode, and the last requested page
                // must have loaded (pageNumber equals count). Then pageNumber is incremented and
                // that page is requested with the loader shown.
                if(y == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && model.isRedemptionApiCalled)
                {
                    if(model.pageNumber == model.count.get() )
                    {
                        model.rewardRedemptionTransaction(true, ++model.pageNumber);

                    }
                }
            }
        });
    }

    /**
     * Follows the same first-bind versus refresh pattern as the accrual list, but headers come
     * from the flat redemption rows by position. The section callbacks keep the list passed on the
     * first bind.
     */
    public static void setRedemptionListingAdapter(RecyclerView recyclerView, List<RedemptionData> redemptionTransactionList, IndigoRewardsViewModel model)
    {
        if(CollectionUtils.isEmpty(redemptionTransactionList))
            return;
        if(recyclerView.getAdapter() == null)
        {
            recyclerView.setAdapter(new RewardRedemptionAdapter(model, redemptionTransactionList));
            recyclerView.setNestedScrollingEnabled(false);
            int dimen = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen._36dp);
            recyclerView.addItemDecoration(new SectionItemDecoration(dimen, false,
                    new SectionItemDecoration.SectionCallback()
                    {
                        @Override
                        public CharSequence getSectionHeader(int position)
                        {
                            if(CollectionUtils.isEmpty(redemptionTransactionList))
                                return "";
                            return DateUtils.formatDate(redemptionTransactionList.get(position).getTxnDate());
                        }

                        @Override
                        public boolean isSection(int position)
                        {
                            if(CollectionUtils.isEmpty(redemptionTransactionList))
                                return false;
                            return position == 0 || !redemptionTransactionList.get(position).getTxnDate().equalsIgnoreCase(redemptionTransactionList.get(position - 1).getTxnDate());
                        }
                    }));
        }
        else
            ((RewardRedemptionAdapter) recyclerView.getAdapter()).updateRedemptionDataList(redemptionTransactionList);
    }

    public static void setImageView(AppCompatImageView appImage, IndigoRewardsViewModel model)
    {
        // Loads the bundled illustration drawable, with the same drawable as placeholder, no
        // animation and TransformUtils.DEFAULT applied.
        com.bumptech.glide.request.RequestOptions requestOptions = new RequestOptions().dontAnimate().transform(TransformUtils.DEFAULT);
        ((RequestBuilder) Glide.with(appImage.getContext())
                .asDrawable().load(R.drawable.no_title_ellustration)
                .placeholder(R.drawable.no_title_ellustration))
                .apply(requestOptions)
                .into(appImage);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {

    }

    public SafeMutableLiveData<Integer> getEmptySafeMutableLiveData() {
        return emptySafeMutableLiveData;
    }

    public List<RewardData> getTransactionList() {
        return transactionList;
    }

    public List<RedemptionData> getRedemptionTransactionList() {
        return redemptionTransactionList;
    }
}
