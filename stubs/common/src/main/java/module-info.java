/**
 * Заглушка (stand-in) модуля производителя com._1c.dmf.common: только то, что использует библиотека.
 */
module com._1c.dmf.common {
    exports com._1c.dmf.common;
}
