/*
 * Enumerates API return codes as bare constants with no fields or methods, so each code is
 * identified only by its name.
 */
package app.ui;

/** Api return code. */
public enum ApiReturnCode {
    API0000,
    API0001,
    API0002,
    API0003,
    API0004,
    API0006,
    API0007,
    API0009,
    API2001,
    API2002,
    API5001,
    API5002,
    API5003,
    API5004,
    API5009,
    API5011,
    API5012,
    API5019,
    API5101,
    API5102,
    API5109,
}
