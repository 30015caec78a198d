/*
 * A single process-wide scheduler that fires timer work on a thread pool. Each scheduled TimerTask
 * is wrapped in a TaskWrapper and recorded in a concurrent map keyed by the original task. The
 * wrapper is given to a daemon Timer, whose thread only submits the real task to a cached pool of
 * daemon threads. cancelTask finds the wrapper by the original task and cancels it. After
 * shutdown, any later call rebuilds the timer and pool through ensureInitialized.
 */
package app.image

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * 定时器与线程池任务调度
 */
class TaskScheduler private constructor() {

    private var timer: Timer? = null
    private var executor: ExecutorService? = null
    /**
     * Entries are removed only in cancelTask, so a one-shot task stays listed after it has run.
     */
    private var taskMap: MutableMap<TimerTask, TaskWrapper>? = null


    init {
        ensureInitialized()
    }

    /**
     * 按需创建任务表、定时器和线程池
     */
    private fun ensureInitialized() {
        if (taskMap == null) {
            taskMap = ConcurrentHashMap()
        }

        if (timer == null) {
            timer = Timer("jxr-timer-spark", true)
        }

        if (executor == null) {
            executor = Executors.newCachedThreadPool(ThreadNameFactory())
        }
    }

    private class ThreadNameFactory : ThreadFactory {

        val counter = AtomicInteger(1)

        override fun newThread(runnable: Runnable): Thread {
            // Thread names are numbered from 1. The threads are daemons, so they do not keep the
            // JVM alive, and they get normal priority whatever the creating thread had.
            val t = Thread(Thread.currentThread().threadGroup, runnable, "jxr-pool-spark" + counter.getAndIncrement(), 0)
            t.isDaemon = true
            if (t.priority != Thread.NORM_PRIORITY) {
                t.priority = Thread.NORM_PRIORITY
            }
            return t
        }

    }

    fun cancelTask(task: TimerTask?) {
        if (task != null) {
            ensureInitialized()
            val wrapper = taskMap?.remove(task)
            if (wrapper != null) {
                wrapper.cancel()
            }
        }
    }

    fun containsTask(task: TimerTask?): Boolean? {
        ensureInitialized()
        return if (task == null) false else taskMap?.containsKey(task)
    }

    fun getExecutor(): ExecutorService? {
        ensureInitialized()
        return executor
    }

    fun execute(task: Runnable) {
        ensureInitialized()
        executor?.execute(task)
    }

    fun schedule(task: TimerTask, delay: Long) {
        ensureInitialized()
        val wrapper = TaskWrapper(task)
        // Scheduling the same task again replaces its entry, so a later cancelTask reaches only
        // the newest wrapper.
        taskMap?.put(task, wrapper)
        timer?.schedule(wrapper, delay)
    }

    fun schedulePeriodic(task: TimerTask, delay: Long, period: Long) {
        ensureInitialized()
        val wrapper = TaskWrapper(task)
        taskMap?.put(task, wrapper)
        timer?.schedule(wrapper, delay, period)
    }

    fun scheduleAt(task: TimerTask, time: Date) {
        ensureInitialized()
        val wrapper = TaskWrapper(task)
        taskMap?.put(task, wrapper)
        timer?.schedule(wrapper, time)
    }

    fun shutdown() {
        executor?.shutdownNow()
        executor = null
        timer?.cancel()
        timer = null
    }

    fun submit(task: Runnable): Future<*>? {
        ensureInitialized()
        return executor?.submit(task)
    }

    inner class TaskWrapper(private val task: TimerTask) : TimerTask() {

        override fun run() {
            // The executor is read at run time, so once shutdown has cleared it the submission is
            // skipped.
            val service = executor
            service?.submit(task)
        }
    }

    companion object {

        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskScheduler() }

        /**
         * 获取全局单例
         */
        fun getInstance(): TaskScheduler {
            return lazyInstance.value
        }

    }
}
