/**
 * Заглушка (stand-in) модуля производителя com.e1c.annotations: только аннотации, которые использует библиотека.
 */
module com.e1c.annotations {
    exports com.e1c.annotations;
}
