package tech.quabelia.shared.entity.ws;

import unnamed.uz3;

//0 - нет заказа
//10 - новый заказ
//15 - ручной подбор водителя
//20 - подбор водителя
//30 - водитель подобран
//40 - водитель едет к клиенту
//50 - водитель ждет спот
//60 - едем по адресу
//70 - приехали на место
//80 - закрытие заказа
public enum OrderStatus {
    /**
     * Declaration order follows the numeric codes from 0 to 90, with 15 placed between 10 and 20.
     */
    @uz3("0") NONE,
    @uz3("10") CREATED,
    @uz3("15") MANUAL_SEARCHING,
    @uz3("20") SEARCHING,
    @uz3("30") DRIVER_FOUND,
    @uz3("40") DRIVER_ON_ROAD,
    @uz3("50") DRIVER_ON_SPOT,
    @uz3("60") GOING_TO_DESTINATION,
    @uz3("70") AT_DESTINATION,
    @uz3("80") COMPLETED,
    @uz3("90") NOT_COMPLETED
}
