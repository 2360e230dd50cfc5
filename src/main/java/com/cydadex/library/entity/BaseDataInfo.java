package com.cydadex.library.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Data of GetAllBaseCodes: the options of each base code by code name, e.g.
 * {"sex":[{"codeOptionName":"男","codeOptionValue":"1"}],"meetingType":[...]}.
 */
public class BaseDataInfo extends HashMap<String, List<BaseDataItem>> {
}
