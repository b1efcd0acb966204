/*
 * Holds code, data and message as public fields with no accessors, and data is an untyped Object.
 */
package com.pelvivel.lw.module.mine.model;

public  class Response {

        public String code;
        public Object data;
        public String message;
}
