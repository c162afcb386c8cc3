/*
 * Holds observable LiveData slots for an appliance screen: connection, loading and readiness
 * flags, status and error text, appliance info, the available peripheral, and one status result
 * per device (scale, printers, barcode reader, conveyor belt, gate). The fields are public, and
 * the getters return those same LiveData objects, so observers can use either. Only loading and
 * ready get starting values; every other slot holds null until something sets it.
 */
package in.solsavia.android;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dorvotia.airwareapplianceapi.ApplianceInfo;
import com.dorvotia.airwareapplianceapi.AvailablePeripheral;
import com.dorvotia.airwareapplianceapi.BagTagPrinterStatusResult;
import com.dorvotia.airwareapplianceapi.BarcodeReaderStatusResult;
import com.dorvotia.airwareapplianceapi.ConveyorBeltStatusResult;
import com.dorvotia.airwareapplianceapi.GateStatusResult;
import com.dorvotia.airwareapplianceapi.MultiPurposePrinterStatusResult;
import com.dorvotia.airwareapplianceapi.ScaleStatusResult;

import org.jetbrains.annotations.NotNull;

public final class ApplianceViewModel extends ViewModel {

    /**
     * Field initialisers run before this body, so loading and ready already exist here. setValue
     * must run on the main thread, so this ViewModel has to be built there.
     */
    public ApplianceViewModel() {
        loading.setValue(false);
        ready.setValue(true);
    }
       @NotNull
    public MutableLiveData<String> statusMessage = new MutableLiveData();

    @NotNull
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * No initial value is set, so observers get nothing and getValue returns null until a
     * connection state is posted.
     */
    @NotNull
    public MutableLiveData<Boolean> connected = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Boolean> ready = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<ApplianceInfo> applianceInfo = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<AvailablePeripheral> peripheral = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<ScaleStatusResult> scale = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<BagTagPrinterStatusResult> bagTagPrinter = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<MultiPurposePrinterStatusResult> multiPurposePrinter = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<BarcodeReaderStatusResult> barcodeReader = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<ConveyorBeltStatusResult> conveyorBelt = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<GateStatusResult> gate = new MutableLiveData<>();


    @NotNull
    public final MutableLiveData<String> getStatusMessage() {
        return this.statusMessage;
    }

    /**
     * Uses setValue, so it must be called on the main thread, and active observers are notified
     * before it returns.
     */
    public final void setStatusMessage(String statusMessage) {
        this.statusMessage.setValue(statusMessage);
    }

    @NotNull
    public final MutableLiveData<BagTagPrinterStatusResult> getBagTagPrinter() {
        return this.bagTagPrinter;
    }

    @NotNull
    public final MutableLiveData<GateStatusResult> getGate() {
        return this.gate;
    }

    @NotNull
    public final MutableLiveData<ScaleStatusResult> getScale() {
        return this.scale;
    }

    @NotNull
    public final MutableLiveData<AvailablePeripheral> getPeripheral() {
        return this.peripheral;
    }

    @NotNull
    public final MutableLiveData<Boolean> getReady() {
        return this.ready;
    }

    @NotNull
    public final MutableLiveData<Boolean> getConnected() {
        return this.connected;
    }
}
