package tech.quabelia.core.app.components.helpers.clevertap;

/**
 * Values are the keys convert writes into the payload. They must stay distinct, since two params
 * with the same text would land on one key.
 */
public enum CleverTapParam {
    SCREEN_NAME("name"),

    //Основные параметры пользователя
    IDENTITY("Identity"),
    MSG_EMAIL("MSG-email"),
    MSG_PUSH("MSG-push"),
    MSG_SMS("MSG-sms"),
    LANG("Lang"),
    FIRST_NAME("First Name"),
    LAST_NAME("Last Name"),
    NAME("Name"),
    EMAIL("Email"),
    PHONE("Phone"),
    IS_DRIVER("IsDriver"),
    IS_CLIENT("IsClient"),

    //Общий параметр описывающий состояние или действие, которое имело место в конкретном событии
    STATUS("status"),

    SELECTED_CLASS("selected_class"),
    //Данные о стартовой точке
    START_POINT("start_point"),
    //Точка финиша
    END_POINT("end_point"),
    //Расчетная цена
    ESTIMATED_COST("estimated_cost"),
    //Параметры изменения на новый метод оплаты
    OLD_METHOD("old_method"),
    NEW_METHOD("new_method");

    private final String value;

    CleverTapParam(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Returns the wire key, not the constant name. convert builds its keys from this.
     */
    public String toString() {
        return value;
    }
}
