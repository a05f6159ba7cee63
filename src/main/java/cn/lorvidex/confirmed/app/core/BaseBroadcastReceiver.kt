package cn.lorvidex.confirmed.app.core

import dagger.android.DaggerBroadcastReceiver

/*
 * Class Name: BaseBroadcastReceiver
 * Class Description: Base broadcast receiver
 */

abstract class BaseBroadcastReceiver : DaggerBroadcastReceiver()
