/*
 * Defines command group ids as constants drawn from the shared counter CallbackData.codeBase1.
 */
package com.f.a.callback;

import com.f.a.device.CallbackData;

/**
 * 命令组id
 */
public interface CommandIds {

    /**
     * Initializers run in declaration order when the interface is first initialized, so ids take
     * consecutive values from the counter; if it is untouched, codeOne is 1000, codeThirteen is
     * 1012 and the counter ends at 1013.
     */
    short codeOne = CallbackData.codeBase1++;
    short codeTwo = CallbackData.codeBase1++;
    short codeThree = CallbackData.codeBase1++;
    short codeFour = CallbackData.codeBase1++;
    short codeFive = CallbackData.codeBase1++;
    short codeSix = CallbackData.codeBase1++;
    short codeSeven = CallbackData.codeBase1++;
    short codeEight = CallbackData.codeBase1++;
    short codeNine = CallbackData.codeBase1++;
    short codeTen = CallbackData.codeBase1++;
    short codeEleven = CallbackData.codeBase1++;
    short codeTwelve = CallbackData.codeBase1++;
    short codeThirteen = CallbackData.codeBase1++;
}
