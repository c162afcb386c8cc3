package utils

/** The keys and values of the payment SDK's event JSON, as its services send them to the merchant's callback. */
object JuspayKeys {
    enum class Key(val value: String) {
        EVENT("event"),
        PAYLOAD("payload"),
        ACTION("action"),
        STATUS("status"),
        ERROR("error"),
        ERROR_MESSAGE("errorMessage"),
        AVAILABLE_APPS("availableApps"),
        DELETED("deleted"),
        INITIATE_RESULT("initiate_result"),
        PROCESS_RESULT("process_result"),
        SUCCESS("success")
    }
}
