/*
 * Turns a Retrofit response body into a String: fromBody reads the whole stream through readStream
 * and returns that text whatever type is requested.
 */
package com.alvodex.stu.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import app.log.CrashReporter;

public class StringConverter implements Converter {

    @Override public Object fromBody(TypedInput body, Type type) {
        String text = null;
        try {
            // A read error is reported and then rethrown as an unchecked exception.
            text = readStream(body.in());
        } catch (IOException e) {
            CrashReporter.reportException(e);
            throw new RuntimeException(e);
        }

        return text;
    }

    @Override public TypedOutput toBody(Object object) {
        return null;
    }

    /**
     * Reads line by line with the default charset and appends the platform line separator after
     * each line, so mixed line endings come back normalized and non-empty text always ends with a
     * separator; an empty stream gives an empty string.
     */
    public static String readStream(InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        String lineSeparator = System.getProperty("line.separator");
        while ((line = br.readLine()) != null) {
            sb.append(line);
            sb.append(lineSeparator);
        }
        return sb.toString();
    }
}
