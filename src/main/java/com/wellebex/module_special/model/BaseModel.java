package com.wellebex.module_special.model;

import com.wellebex.module_personal.bean.BaseResult;

/**
 * List reply envelope of this module: getData is the JSON text of the list, parsed again by the
 * callers; getError_no is the reply's error number as text.
 */
public class BaseModel extends BaseResult {
}
