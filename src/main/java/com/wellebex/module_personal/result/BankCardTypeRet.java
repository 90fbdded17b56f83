package com.wellebex.module_personal.result;

/**
 * Reply of 2010101101: result_obj is the JSON text of the bank list.
 */
public class BankCardTypeRet extends CommonResult {
}
