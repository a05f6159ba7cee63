/*
 * Evaluates a Bezier curve of any degree over its control points in Bernstein form, weighting each
 * point by a binomial coefficient times powers of t and 1 - t. getPoint overwrites and returns one
 * shared Point, so a caller must copy x and y before calling it again.
 */
package com.lornetec.live800lib.live800sdk.util;

public class Bezier
{
    private Point[] points;

    public Bezier(Point[] points)
    {
        this.points = points;
    }

    /**
     * 组合公式
     */
    private double combination(int m, int n)
    {
        // Binomial coefficient from three factorials; e.g. m = 3, n = 1 gives 6 / (1 * 2) = 3.
        return factorial(m) / (factorial(n) * factorial(m - n));
    }

    /**
     * 阶乘
     */
    private double factorial(int n)
    {
        if (n < 0)
        {
            throw new IllegalArgumentException();
        }
        double f = 1;
        if (n == 0 || n == 1)
        {
            return 1;
        }
        else
        {
            for (int i = n; i > 0; i--)
            {
                f = f * i;
            }
            return f;
        }
    }

    private Point resultPoint = new Point();

    /**
     * 结果
     */
    public Point getPoint(double t)
    {
        double x = 0.0D;
        double y = 0.0D;
        // Three points at t = 0.5 get weights 0.25, 0.5 and 0.25.
        int n = points.length;
        for (int j = 0; j < n; j++)
        {
            double coefficient = combination(n - 1, j) * Math.pow(1 - t, n - j - 1) * Math.pow(t, j);
            x += coefficient * points[j].x;
            y += coefficient * points[j].y;
        }
        this.resultPoint.x = x;
        this.resultPoint.y = y;
        return resultPoint;
    }

    /**
     * 坐标点
     */
    public static class Point
    {

        public Point()
        {
        }

        public Point(double x, double y)
        {
            this.x = x;
            this.y = y;
        }

        public double x;  // 横坐标
        public double y;  // 纵坐标
    }
}
