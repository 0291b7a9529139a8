/*
 * Keeps a short per-wallet history of daily total balances and builds a seven-day series from it.
 * addOrUpdateBalance updates today's row for a wallet in place or inserts a new one.
 * getBalanceData reads rows, sorts them by date and pads lists shorter than seven with generated
 * days.
 */
package com.raldetro.web3.helper

import com.raldetro.web3.MyApp
import com.raldetro.web3.db.model.BalanceSum
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.utils.DateUtils
import com.raldetro.web3.utils.MMKVUtils
import java.util.Calendar

object BalanceSumHelper {
    fun addOrUpdateBalance(wallet: Wallet) {
        val date = DateUtils.getYYYYMMDD()
        val balance = MyApp.appDatabase?.balanceSumDao()?.getBalanceSumListByDateAndWalletId(date, wallet.id)
        if (balance != null) {
            balance.balance= wallet.totalBalance
            MyApp.appDatabase?.balanceSumDao()?.update(balance)
        }else{
            val list = MyApp.appDatabase?.balanceSumDao()?.getBalanceSumListByWalletId(wallet.id)?.sortedBy { it.date }?.toMutableList()
            // When seven or more rows exist, only the oldest by date is deleted before the insert.
            if(list!!.size >= 7){
                MyApp.appDatabase?.balanceSumDao()?.delete(list[0])
            }
            val newBalance = BalanceSum(walletId = wallet.id, date = date, balance = wallet.totalBalance)
            MyApp.appDatabase?.balanceSumDao()?.insert(newBalance)
        }
    }

    fun getBalanceData(): List<BalanceSum> {
        val filterData = MyApp.appDatabase?.balanceSumDao()?.getBalanceSumListByWalletId()!!.toMutableList()
        if (filterData.size > 1){
            filterData.sortBy { it.date }
        }
        if (filterData.size < 7) {
            return fillMissingDays(filterData)
        }
        return filterData
    }

    private fun fillMissingDays(balanceData: MutableList<BalanceSum>): List<BalanceSum> {
        // Set of dates with data
        val dataDates = balanceData.map { it.date }.toSet()

        // Walks from today (i = 0) back six days; with rows only for today and three days ago at
        // 5.0, yesterday and two days ago get 5.0, and four to six days ago get 0.0.
        for (i in 0..6) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val date = calendar.time
            val dateString = DateUtils.getYYYYMMDD(date)

            if (!dataDates.contains(dateString)) {
                val lastBalanceSum = balanceData.filter { sum ->
                    sum.balance > 0
                }.lastOrNull { it.date < dateString }
                // Generated rows take the wallet id stored in MMKVUtils rather than one from
                // balanceData.
                val newBalanceSum = BalanceSum(walletId = MMKVUtils.walletId!!, date = dateString, balance = lastBalanceSum?.balance ?: 0.0)
                balanceData.add(0, newBalanceSum)

                // Keeps at most seven entries by dropping the oldest one.
                if(balanceData.size > 7){
                    balanceData.sortBy { it.date }
                    balanceData.removeAt(0)
                }
            }
        }
        // Prepending leaves generated days out of date order, so the list is sorted again before
        // returning.
        if (balanceData.size > 1){
            balanceData.sortBy { it.date }
        }

        return balanceData
    }

}
