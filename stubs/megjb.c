/* 替身：代替计费SDK的本地库megjb，CmgameApplication用System.loadLibrary加载它；它什么也不做 */
