// Stand-in for the data-binding mapper of SignalA's module com.zsoft.parallel_basic_http_client, which the app's mapper lists;
// the module has no binding layouts, so every lookup misses.
package com.zsoft.parallel_basic_http_client;

public class DataBinderMapperImpl extends com.zsoft.signala.DataBinderMapperImpl {
}
