package com.cydadex.library.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Data of GetAllBaseCodes: the options of each base code by code name, e.g.
 * {"Sex":[{"CodeOptionName":"男","CodeOptionValue":"Sex_1"}],"MeetingType":[...]}.
 */
public class BaseDataInfo extends HashMap<String, List<BaseDataItem>> {
}
