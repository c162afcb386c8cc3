/*
 * Holds the results shown for one selected trip: trip headers, direct and total flight counts, and
 * the list of FlightSearchModel journeys. It also reorders that list in place.
 * sortFlightWithOptionSelected maps a numeric option to one of four private sorts, by first saver
 * price or by departure time. sortListWithTypeByPriceASC instead sorts by the minimum fare
 * computed against the given search data. Each sort changes the list held here, so any caller
 * holding the same list sees the new order, and clone gives a shallow copy that shares the lists
 * with the original.
 */
package in.solsavia.android.data.local.searchFlights.model.result;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.LocalTime;

public class SearchFlightJourneyInfoModel implements Cloneable {
    private List<TripHeader> allTripsHeader;
    private int directFlightCount;
    private int allFlightCount;
    private List<FlightSearchModel> selectedTripJourneyList;

    public List<TripHeader> getAllTripsHeader() {
        return allTripsHeader;
    }

    public void setAllTripsHeader(List<TripHeader> allTripsHeader) {
        this.allTripsHeader = allTripsHeader;
    }

    public int getDirectFlightCount() {
        return directFlightCount;
    }

    public void setDirectFlightCount(int directFlightCount) {
        this.directFlightCount = directFlightCount;
    }

    public int getAllFlightCount() {
        return allFlightCount;
    }

    public void setAllFlightCount(int allFlightCount) {
        this.allFlightCount = allFlightCount;
    }

    public List<FlightSearchModel> getSelectedTripJourneyList() {
        return selectedTripJourneyList;
    }

    public void setSelectedTripJourneyList(List<FlightSearchModel> selectedTripJourneyList) {
        this.selectedTripJourneyList = selectedTripJourneyList;
    }

    /**
     * Scans the whole list and overwrites the result at each match, so when several items are
     * flagged as min-price the last one wins. It returns null when the list is null, empty or has
     * no flagged item.
     */
    public FlightSearchModel getMinSelectedFlightItem() {
        FlightSearchModel flightSearchModel = null;
        if (selectedTripJourneyList != null && selectedTripJourneyList.size() > 0) {
            for (FlightSearchModel model : selectedTripJourneyList) {
                if (model.isMinPriceItem()) {
                    flightSearchModel = model;
                }
            }
        }
        return flightSearchModel;
    }

    /**
     * Codes 1 and 2 sort by price ascending and descending, and codes 3 and 4 by departure time
     * ascending and descending. Any other code, such as 0, takes the default branch and sorts by
     * time ascending, even though default is written first.
     */
    public void sortFlightWithOptionSelected(int optionSelectedCode) {
        switch (optionSelectedCode) {
            default:
                sortFlightListByTimeASC();
                break;
            case 1:
                sortFlightListByPriceASC();
                break;
            case 2:
                sortFlightListByPriceDSC();
                break;
            case 3:
                sortFlightListByTimeASC();
                break;
            case 4:
                sortFlightlistByTimeDSC();
                break;
        }
    }

    /**
     * Each comparison recomputes the minimum fare of both flights from the search data, so the
     * work grows with the number of comparisons, not with the list size.
     */
    public void sortListWithTypeByPriceASC(final SearchFlightIntentData searchFlightIntentData) {
        if (selectedTripJourneyList != null && selectedTripJourneyList.size() > 0) {
            Collections.sort(selectedTripJourneyList, new Comparator<FlightSearchModel>() {
                @Override
                public int compare(FlightSearchModel flight1, FlightSearchModel flight2) {
                    return flight1.getmJourneyPriceModel().getMinPriceOfFares(searchFlightIntentData)
                            .compareTo(flight2.getmJourneyPriceModel().getMinPriceOfFares(searchFlightIntentData));
                }
            });
        }
    }

    private void sortFlightListByPriceASC() {
        if (selectedTripJourneyList != null && selectedTripJourneyList.size() > 0) {
            Collections.sort(selectedTripJourneyList, new Comparator<FlightSearchModel>() {
                @Override
                public int compare(FlightSearchModel flight1, FlightSearchModel flight2) {
                    // Only the first saver entry of each flight counts, so each flight needs at
                    // least one saver entry for this comparison to run.
                    double salePrice1 = flight1.getmJourneyPriceModel().getmSaver().get(0).getmSaverPrice();
                    double salePrice2 = flight2.getmJourneyPriceModel().getmSaver().get(0).getmSaverPrice();
                    return Double.compare(salePrice1, salePrice2);
                }
            });
        }
    }

    private void sortFlightListByPriceDSC() {
        if (selectedTripJourneyList != null && selectedTripJourneyList.size() > 0) {
            // Ties are reversed too. For example, prices A=100, B=100 and C=50 first sort stably
            // to C, A, B and then become B, A, C.
            sortFlightListByPriceASC();
            Collections.reverse(selectedTripJourneyList);
        }
    }

    /**
     * No size check is needed because sorting an empty list does nothing. Each comparison passes
     * both departure time strings through LocalTime.z again.
     */
    private void sortFlightListByTimeASC() {
        if (selectedTripJourneyList != null) {
            Collections.sort(selectedTripJourneyList, new Comparator<FlightSearchModel>() {
                public int compare(FlightSearchModel lhs1, FlightSearchModel rhs1) {
                    String lhs=lhs1.getmDeptTime();
                    String rhs=rhs1.getmDeptTime();
                    // Joda's LocalTime.parse reads ISO times, so "09:30" sorts before "14:05". A
                    // string it cannot parse throws an exception and stops the sort.
                    final LocalTime lhsDateTime = LocalTime.parse(lhs);
                    final LocalTime rhsDateTime = LocalTime.parse(rhs);
                    return lhsDateTime.compareTo(rhsDateTime);
                }
            });
        }
    }

    private void sortFlightlistByTimeDSC() {
        if (selectedTripJourneyList != null) {
            Collections.sort(selectedTripJourneyList, new Comparator<FlightSearchModel>() {
                public int compare(final FlightSearchModel lhs1, final FlightSearchModel rhs1) {
                    final String lhs=lhs1.getmDeptTime();
                    final String rhs=rhs1.getmDeptTime();
                    final LocalTime lhsDateTime = LocalTime.parse(lhs);
                    final LocalTime rhsDateTime = LocalTime.parse(rhs);

                    // Returning -1 when lhs is later puts later departures first. Equal times
                    // return 0, so tied flights keep their current relative order, unlike in the
                    // price descending sort.
                    if (lhsDateTime.isEqual(rhsDateTime)) {
                        return 0;
                    } else if (lhsDateTime.isAfter(rhsDateTime)) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


    /**
     * Object.clone copies field values only, so the clone shares the same lists, and sorting
     * either object reorders both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
