// Stand-in for the data-binding mapper of SignalA's module com.zsoft.signala.transport.longpolling, which the app's mapper lists;
// the module has no binding layouts, so every lookup misses.
package com.zsoft.signala.transport.longpolling;

public class DataBinderMapperImpl extends com.zsoft.signala.DataBinderMapperImpl {
}
