package com.alrelio.app.middlegolds.utils

import com.google.gson.reflect.TypeToken
import com.alrelio.app.middlegolds.data.BankCardBean

/**
 * 识别银行卡
 */
class RecognizeBankCardTypeToken2 : TypeToken<BankCardBean>()
