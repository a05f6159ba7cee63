/*
 * A marker interface that extends AuthApiManager and adds no members.
 */
package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.api.manager.auth.AuthApiManager

interface NoneAuthApiManager : AuthApiManager
