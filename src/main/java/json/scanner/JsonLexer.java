/*
 * Declares what a JSON lexer offers its parser: stepping through chars and tokens, scanning
 * strings, field names, enums, numbers, booleans and nulls, reading the current token as text,
 * numbers or bytes, and querying features, locale and time zone. The name-scanning calls take a
 * SymbolTable so that equal keys can share one stored string.
 */
package json.scanner;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

import com.alibaba.fastjson.parser.Feature;

public interface JsonLexer {

    void reset();

    char getCurrentChar();

    String scanStringValue(SymbolTable symbolTable, char quote);

    String scanFieldName(SymbolTable symbolTable);

    Enum<?> scanEnum(Class<?> enumType, SymbolTable symbolTable, char serperator);

    void nextToken();

    void skipWhitespace();

    int getPosition();

    void scanNull();

    void scanBoolean();

    void startObject();

    long scanLongValue(char sepcial);

    void setPosition(int position);

    boolean checkFeature(Feature feature);

    void endArray();

    BigDecimal decimalValue();

    int getLength();

    int scanIntValue(char sepcial);

    void close();

    String getText();

    String getCurrentText();

    String getFieldName(SymbolTable symbolTable);

    Number numberValue(boolean bf);

    byte[] bytesValue();

    boolean isEnabled(int mask);

    double scanDouble(char sepc);

    long longValue();

    Locale getLocale();

    Number getNumber();

    float floatValue();

    boolean hasMore();

    char next();

    String getSymbolText();

    boolean isEOF();

    BigDecimal bigDecimalValue();

    String getStringValue();

    int tokenType();

    String scanStringUntil(char sep);

    String scanStringKey(SymbolTable symbolTable);

    boolean isDelimiter(char ch);

    TimeZone getTimeZone();

    int getMatchCount();

    public float scanFloat(char serperator);
}
