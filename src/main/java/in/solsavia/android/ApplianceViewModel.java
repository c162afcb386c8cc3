package in.solsavia.android;

import androidx.lifecycle.f0;
import androidx.lifecycle.s;

import com.dorvotia.airwareapplianceapi.ApplianceInfo;
import com.dorvotia.airwareapplianceapi.AvailablePeripheral;
import com.dorvotia.airwareapplianceapi.BagTagPrinterStatusResult;
import com.dorvotia.airwareapplianceapi.BarcodeReaderStatusResult;
import com.dorvotia.airwareapplianceapi.ConveyorBeltStatusResult;
import com.dorvotia.airwareapplianceapi.GateStatusResult;
import com.dorvotia.airwareapplianceapi.MultiPurposePrinterStatusResult;
import com.dorvotia.airwareapplianceapi.ScaleStatusResult;

import org.jetbrains.annotations.NotNull;

public final class ApplianceViewModel extends f0 {

    public ApplianceViewModel() {
        loading.l(false);
        ready.l(true);
    }
       @NotNull
    public s<String> statusMessage = new s();

    @NotNull
    public s<String> errorMessage = new s<>();

    @NotNull
    public s<Boolean> connected = new s<>();

    @NotNull
    public s<Boolean> loading = new s<>();

    @NotNull
    public s<Boolean> ready = new s<>();

    @NotNull
    public s<ApplianceInfo> applianceInfo = new s<>();

    @NotNull
    public s<AvailablePeripheral> peripheral = new s<>();

    @NotNull
    public s<ScaleStatusResult> scale = new s<>();

    @NotNull
    public s<BagTagPrinterStatusResult> bagTagPrinter = new s<>();

    @NotNull
    public s<MultiPurposePrinterStatusResult> multiPurposePrinter = new s<>();

    @NotNull
    public s<BarcodeReaderStatusResult> barcodeReader = new s<>();

    @NotNull
    public s<ConveyorBeltStatusResult> conveyorBelt = new s<>();

    @NotNull
    public s<GateStatusResult> gate = new s<>();


    @NotNull
    public final s<String> getStatusMessage() {
        return this.statusMessage;
    }

    public final void setStatusMessage(String statusMessage) {
        this.statusMessage.l(statusMessage);
    }

    @NotNull
    public final s<BagTagPrinterStatusResult> getBagTagPrinter() {
        return this.bagTagPrinter;
    }

    @NotNull
    public final s<GateStatusResult> getGate() {
        return this.gate;
    }

    @NotNull
    public final s<ScaleStatusResult> getScale() {
        return this.scale;
    }

    @NotNull
    public final s<AvailablePeripheral> getPeripheral() {
        return this.peripheral;
    }

    @NotNull
    public final s<Boolean> getReady() {
        return this.ready;
    }

    @NotNull
    public final s<Boolean> getConnected() {
        return this.connected;
    }
}
