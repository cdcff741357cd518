/**
 * Библиотека интерфейсов для различных хранилищ составных данных с произвольной структурой.
 *
 * С помощью этого API можно обращаться к любому хранилищу, в котором данные хранятся на основе составных объектов -
 * например, HashMap<String, Object> или любая его реализация.
 */
module com._1c.dmf.nosql {
    // Transitive, so modules that require this one also read these modules without declaring them.
    requires transitive com.e1c.annotations;
    requires transitive com.google.common;
    requires transitive org.threeten.bp;

    requires transitive com._1c.dmf.common;

    exports com._1c.dmf.nosql;
    exports com._1c.dmf.nosql.expression;
}
