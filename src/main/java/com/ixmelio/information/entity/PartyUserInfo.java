package com.ixmelio.information.entity;

/**
 * The party member record handed to UserCenterViewModelCallBacks.onUserInfo; nothing reads its fields.
 */
public class PartyUserInfo {
}
